/*
 * Stand-in for ButterKnife: the app's binding class uses names that the published library lacks,
 * and its artifacts are AARs that Maven leaves off the class path. Marks a method that the
 * generated binding calls on a click.
 */
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.METHOD)
public @interface OnClick {
    /** The ids of the views whose clicks call the method. */
    int[] value();
}
