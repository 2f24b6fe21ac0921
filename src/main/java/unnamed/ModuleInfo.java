/*
 * Type annotation kept at run time that describes a module: its name in value, an optional
 * description, priority and category, and a shared preferences file named directly, by resource
 * id, or by resource name.
 */
package unnamed;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ModuleInfo {
    String value();
    String description() default "";
    int priority() default 0;
    String category() default "";
    String sharedPreferencesName() default "";
    int sharedPreferencesNameResId() default 0;
    String sharedPreferencesNameRes() default "";
}
