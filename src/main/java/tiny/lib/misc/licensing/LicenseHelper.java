/*
 * Static licensing state (type, marker, retry count, validity and last-check times, last result)
 * plus a native call that fills resource values by name.
 */
package tiny.lib.misc.licensing;

import android.content.Context;

public class LicenseHelper {
	private static LicenseType licenseType = LicenseType.KeyLicensed;
	private static LicenseMarker	licenseMarker  = null;
	private static volatile int  	retryCount 	   = 0;
	private static volatile long 	validUntil 	   = 0;
	private static volatile long 	lastCheckTime  = 0;
	private static volatile int  	lastResult 	   = -1;

	public static native boolean resolveResources(Context context, String[] names, int[] values);
}
