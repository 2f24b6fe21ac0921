/*
 * Field annotation kept at run time for reflection; value holds a binding key, and flags cover
 * read-only, enabled, caching, and click or change listeners.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD})
public @interface FieldBinding {
    String value();
    boolean readOnly() default false;
    boolean isEnabled() default true;
    boolean cached() default false;
    boolean clickListener() default false;
    boolean changeListener() default false;
}
