/*
 * Stand-in for the theme attributes of the material components library, under the names the app's
 * code uses (served only from Google's own repository, which this build cannot reach). The
 * attributes are declared in the app's res/values/attrs.xml.
 */
package d.a.b.b;

import com.shrikrishnachalisa.lordkrishna.R;

public final class b_2 {
    /** The theme attribute. */
    public static final int D = R.attr.theme;
    /** The materialThemeOverlay attribute. */
    public static final int t = R.attr.materialThemeOverlay;
}
