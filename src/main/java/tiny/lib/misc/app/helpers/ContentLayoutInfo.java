/*
 * Captures, for one class, its TypeConfig annotation and, only when that is present, the
 * accessible public setContentView(int) method that ViewInjector.applyContentLayouts calls with
 * the resolved layout id.
 */
package tiny.lib.misc.app.helpers;

import java.lang.reflect.Method;

import unnamed.TypeConfig;

final class ContentLayoutInfo {
	final Class<?> type;
	final TypeConfig annotation;
	final Method method;

	ContentLayoutInfo(Class<?> aType) {
		type = aType;
		annotation = aType.getAnnotation(TypeConfig.class);
		Method tMethod = null;
		if (annotation != null) {
			try {
				tMethod = aType.getMethod("setContentView", Integer.TYPE);
			} catch (NoSuchMethodException e) {
				throw new RuntimeException("Can't find setContentView from " + aType.getName());
			}
			tMethod.setAccessible(true);
		}
		method = tMethod;
	}
}
