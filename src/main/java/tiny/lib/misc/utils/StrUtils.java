package tiny.lib.misc.utils;

import java.security.MessageDigest;
import java.util.regex.Pattern;

import unnamed.TinyLog;

public final class StrUtils {

    public static final CharSequence	empty						= ""; //$NON-NLS-1$

    /**
     * Determines if a character sequence is empty or <code>null</code>
     * 
     * @param cs
     *            the char-sequence to test for empty or <code>null</code>
     * @return <code>true</code> if the char-sequence is <code>null</code> or
     *         empty or <code>false</code> if it is not
     */
    public static boolean isEmpty(CharSequence cs) {
    	return (cs == null || cs.length() == 0);
    }

    /**
     * Determines if a character seuqence is not empty and not
     * <code>null</code>
     * 
     * @param cs
     *            the char-sequence to test for not empty and not
     *            <code>null</code>
     * @return <code>true</code> if the char-sequence is not <code>null</code>
     *         and not empty or <code>false</code> if it is empty or
     *         <code>null</code>
     */
    public static boolean isNotEmpty(CharSequence cs) {
        return (cs != null && cs.length() > 0);
    }
    
    /**
     * Any failure yields 0, including null, "1.5" or a value beyond int range. A real "0"
     * therefore looks the same as invalid input.
     */
    public static int parseIntOrZero(String value) {
        try {
            return Integer.parseInt(value);
        } catch (Exception e) {
        }
        
        return 0;
    }
    
    /**
     * Compares two strings and checks if they are the same.
     * 
     * @param s1 the first string to check
     * @param s2 the second string to check
     * @return true if the strings are the same
     */
    public static boolean equal(String s1, String s2) {
        if(s1 == s2 /* same reference or both null */) return true;
        
    	// both are not null, so we can simply compare them
        if(s1 != null && s2 != null) {
            return s1.equals(s2);
        }

        // one of them is null, so they are not equal
        return false;
    }
    
	private static final Pattern proPattern = Pattern.compile("<pro>(.*?)</pro>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
    private static final Pattern litePattern = Pattern.compile("<lite>(.*?)</lite>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);
	
    /**
     * Text must not be null. Placeholders are replaced first, then <pro> blocks are dropped
     * together with their content, while <lite> tags are stripped but their content kept. Example:
     * "<pro>A</pro>B<lite>C</lite>" gives "BC".
     */
    public static String formatText(String text) {
    	String appName = AppUtils.getAppName();
    	String appVersion = AppUtils.getAppVersion();
    	String appFullName = appName + clBlank + appVersion;
    	
    	text = text.replace(clAppNamePattern, appName);
    	text = text.replace(clAppNameFullPattern, appFullName);
    	text = text.replace(clAppVersionPattern, appVersion);
    	
		text = proPattern.matcher(text).replaceAll("");
		// Removes pro tags left without a partner, which the paired pattern above does not match.
		text = text.replace("<pro>", "");
		text = text.replace("</pro>", "");
		text = text.replace("<lite>", "");
		text = text.replace("</lite>", "");
    	
    	return text;
    }

	public static String md5(String s) {
		try {
			// Create MD5 Hash
			MessageDigest digest = java.security.MessageDigest
					.getInstance(clAlgorithm.toString());
			digest.reset();
			// Hashes the UTF-8 bytes, so the result does not depend on the platform default
			// charset.
			byte algorithmContent[] = digest.digest(s.getBytes(clUtf8.toString()));
			StringBuffer hexString = new StringBuffer();
			
			for (int i = 0; i < algorithmContent.length; i++) {
				// Adding 0x100 and dropping the first digit zero-pads each byte to two hex digits,
				// e.g. 0x0a → "10a" → "0a". The result is 32 lowercase hex characters.
				hexString.append(Integer.toString((algorithmContent[i] & 0xff) + 0x100, 16).substring(1));
			}
			
			return hexString.toString();
			
		} catch (Exception e) {
			TinyLog.logErrorWithCause("StrUtils", "MD5Sum", e); //$NON-NLS$
		}

		// Any failure, such as a null input, is logged and gives an empty string rather than an
		// exception.
		return ""; //$NON-NLS$
	}

	private static final String clUtf8 = "UTF-8"; //$NON-NLS-1$
	private static final String clAlgorithm = "MD5"; //$NON-NLS-1$
	private static final String clAppNamePattern = "%app_name%"; //$NON-NLS-1$
	private static final String clAppNameFullPattern = "%app_name_full%"; //$NON-NLS-1$
	private static final String clAppVersionPattern = "%app_version%"; //$NON-NLS-1$
	private static final String clBlank = " "; //$NON-NLS-1$
}
