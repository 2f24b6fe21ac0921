/*
 * Reads a class's ModuleInfo annotation. Only when it is present, it looks up the public
 * addPreferencesFromResource(int) method and makes it accessible for reflective calls. Without the
 * annotation, the method field stays null.
 */
package tiny.lib.misc.app.helpers;

import java.lang.reflect.Method;

import unnamed.ModuleInfo;

final class PreferenceBinding {
	final Class<?> targetClass;
	
	final ModuleInfo annotation;
	final Method preferencesMethod;
	
	PreferenceBinding(Class<?> clazz){
		targetClass = clazz;
		annotation = targetClass.getAnnotation(ModuleInfo.class);
		
		Method preferenceMethodTmp = null;
		if(annotation != null){
			try{
				preferenceMethodTmp = targetClass.getMethod("addPreferencesFromResource", int.class);
			} catch(NoSuchMethodException e){
				// A ModuleInfo-annotated class without that method fails here, at construction.
				throw new RuntimeException("Can't find addPreferencesFromResource form " + clazz.getName());
			}
			preferenceMethodTmp.setAccessible(true);
		}
		preferencesMethod = preferenceMethodTmp;
	}
}
