/*
 * Annotation kept at run time for fields, methods and parameters, marked with MetaAnnotation, that
 * holds one enabled flag (true by default).
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@MetaAnnotation
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
public @interface Toggle {
    boolean enabled() default true;
}
