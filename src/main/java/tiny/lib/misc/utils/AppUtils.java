/*
 * Reads information about the running app from Android services: whether a given service class of
 * this app is running, and version and label strings built from the package info of the context
 * from ExFactory. The version and name lookups catch any exception, print it and return "unknown"
 * instead.
 */
package tiny.lib.misc.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import tiny.lib.misc.ExFactory;

/**
 * App service functions
 */
public final class AppUtils
{
	/**
	 * Check if some service running
	 */
	public static boolean isServiceRunning(Context context, Class service)
	{
		String serviceName = service.getName();

        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service with no cap.
        for (ActivityManager.RunningServiceInfo serviceInfo : manager.getRunningServices(Integer.MAX_VALUE))
        {
            // Only services in this app's own package count, so a class with the same name in
            // another package never matches.
            if (context.getPackageName().equals(serviceInfo.service.getPackageName()))
            {
                if (serviceName.equals(serviceInfo.service.getClassName()))
                {
                    return true;
                }
            }
        }

        return false;
    }

	public static String getAppVersion()
	{
		Context context = ExFactory.getContext();
        String version = "unknown";

        try
        {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // For example, versionName "1.2" and versionCode 15 give "1.2 rev 15".
            version = pi.versionName + " rev " + pi.versionCode;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

        return version;
    }

	public static String getAppName()
	{
		Context context = ExFactory.getContext();
		CharSequence appname = null;

		try
		{
			PackageManager pm = context.getPackageManager();
			ApplicationInfo ai = pm.getPackageInfo(context.getPackageName(), 0).applicationInfo;
			appname = ai.loadLabel(pm);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		// A failed lookup leaves the label null, which turns into "unknown".
		return appname != null ? appname.toString() : "unknown";
	}
}
