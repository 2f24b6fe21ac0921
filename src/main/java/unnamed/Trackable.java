/*
 * Method annotation kept at runtime so it can be read by reflection; a bare @Trackable counts as
 * enabled because enabled defaults to true.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@MetaAnnotation
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Trackable {
    boolean enabled() default true;
}
