/*
 * Stand-in for ButterKnife: the app's binding class uses names that the published library lacks,
 * and its artifacts are AARs that Maven leaves off the class path. Marks a field filled by the
 * generated binding.
 */
package butterknife;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.CLASS)
@Target(ElementType.FIELD)
public @interface BindView {
    /** The id of the view. */
    int value();
}
