/*
 * Looks up integer resource ids from fully qualified names such as "android.R.string.ok" by
 * reflecting on the R inner classes. Only the "android.R." and "com.android.internal.R." prefixes
 * are recognized. Each inner class is loaded once and cached per prefix, and each resolved value
 * is cached under its full name. While throwOnMissing is false, an unknown prefix or field yields
 * 0, but a malformed name, a missing R class or an unreadable field always throws.
 */
package tiny.lib.misc.utils;

import java.lang.reflect.Field;
import java.util.HashMap;

/**
 * Access to resource id (use java reflection API directly).
 */
public final class ResourceIds 
{
	/* R$ class cache helpers */
	private final static HashMap<String, Class<?>> internalRClasses = new HashMap<String, Class<?>>();
	private final static HashMap<String, Class<?>> androidRClasses = new HashMap<String, Class<?>>();
	
	private final static HashMap<String, Object> resourceCache = new HashMap<String, Object>();
	private static boolean throwOnMissing = false;
	
	private static Class<?> loadClass(String prefix, String clazz)
	{
		String fqClassName = prefix + clazz;
	
		try
		{
			return Class.forName(fqClassName);
		} 
		catch (Exception e) 
		{
			throw new RuntimeException("Can't find class '" + fqClassName + "'");
		}
	}
	
	/**
	 * Find resource field using reflection (may return NULL) - always check for result
	 */
	private static Field findResourceField(String fqResName)
	{
		String prefix;
		HashMap<String, Class<?>> cache;
		String location;
		
		// prefix is assigned inside each test, so whichever one matched is stripped from the name
		// below.
		if(fqResName.startsWith(prefix = "com.android.internal.R.")) {
			cache = internalRClasses;
			location = "com.android.internal.R$";
		} else if(fqResName.startsWith(prefix = "android.R.")) {
			cache = androidRClasses;
			location = "android.R$";
		} else {
			if(throwOnMissing) {
				throw new RuntimeException("Unknown prefix of resource '" + fqResName + "'");
			} else {
				return null;
			}
		}
				
		String resClass = fqResName.substring(prefix.length());
		
		int pos = resClass.indexOf('.');
		
		// A class part is required before the dot: "string.ok" gives class "string" and field
		// "ok", while "ok" or ".ok" throws.
		if(pos <= 0) {
			throw new RuntimeException("Not a valid fq resource name " + fqResName); //$NON-NLS-1$
		}
		
		String classname = resClass.substring(0, pos);
		Class<?> clz = cache.get(classname);

		if(clz == null) {
			clz = loadClass(location, classname);
	        cache.put(classname, clz);
		}
		
		String resource = resClass.substring(pos + 1);
		Field result = null;
		
		try {
			result = clz.getDeclaredField(resource);
			// setAccessible lets getInt read the field even when it is not public.
			result.setAccessible(true);
		} catch (Exception e) {
			if(throwOnMissing) {
				throw new RuntimeException("Can't find resource " + fqResName, e);
			}
		}
		
		return result;
	}
	
	public static int getResourceId(String fqResName)  /* fully qualified resource name */
	{
		if(fqResName == null) {
			throw new NullPointerException("fqResName is null");
		}
		
		// A cache hit skips reflection. Lookups that return 0 are never cached, so they repeat the
		// reflection on every call.
		Object result = resourceCache.get(fqResName);
		
		if(result != null) {
			return (Integer) result;
		}
		
		Field fld = findResourceField(fqResName);
		
		if(fld == null) {
			if(throwOnMissing) {
				throw new RuntimeException("Can't find field for " + fqResName);
			} else {
				return 0;
			}
		}
		
		try {
			// getInt(null) reads a static field; a non-static field, or one not convertible to
			// int, throws and is rethrown below.
			int value = fld.getInt(null);
			resourceCache.put(fqResName, value);
			
			return value;
		} catch (Exception e) {
			throw new RuntimeException("Can't get resource value " + fqResName, e);
		}
	}
}
