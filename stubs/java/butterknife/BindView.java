// Stand-in for the view-binding library's field annotation: marks a field that the
// generated <Target>_ViewBinding class fills.
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * This stub defaults the id to -1, unlike the library, where the id must be given.
 */
@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface BindView {
    /** The view id; -1 when the binding class names it instead. */
    int value() default -1;
}
