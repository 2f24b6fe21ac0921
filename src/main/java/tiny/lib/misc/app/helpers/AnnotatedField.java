/*
 * Immutable pair of a reflected member and the annotation read from it, both exposed as public
 * fields.
 */
package tiny.lib.misc.app.helpers;

import java.lang.annotation.Annotation;

final class AnnotatedField<T, A extends Annotation> {
	public final T field;
	public final A annotation;
	
	public AnnotatedField(T field, A annotation) {
		this.field = field;
		this.annotation = annotation;
	}
}
