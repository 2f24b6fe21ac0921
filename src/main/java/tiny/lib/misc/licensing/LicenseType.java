/*
 * Two license kinds; LicenseHelper's static state starts as KeyLicensed.
 */
package tiny.lib.misc.licensing;

public enum LicenseType {
	KeyLicensed, 
	
	SelfLicensed, 
}
