/*
 * Type annotation kept at run time that configures a class: its key in value, an optional group
 * and alias, singleton and lazy flags, and a layout name.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE})
public @interface TypeConfig {
    String value();
    String group() default "";
    String alias() default "";
    boolean singleton() default false;
    boolean lazy() default false;
    String definedLayout() default "";
}
