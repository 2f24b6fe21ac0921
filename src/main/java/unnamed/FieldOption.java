/*
 * Field annotation kept at run time for reflection; value holds an option key, and isRequired says
 * whether the option is required (false by default).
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
public @interface FieldOption {
    String value();
    boolean isRequired() default false;
}
