/*
 * Stand-in for AndroidX AppCompat's themed context wrapper, under the name the app's code uses
 * (AndroidX is served only from Google's own repository, which this build cannot reach): the
 * framework's ContextThemeWrapper that also tells its theme.
 */
package c.a.o;

import android.content.Context;
import android.view.ContextThemeWrapper;

public class d_2 extends ContextThemeWrapper {
    private final int themeResId;

    public d_2(Context base, int themeResId) {
        super(base, themeResId);
        this.themeResId = themeResId;
    }

    /** The theme resource this context was wrapped in. */
    public int c() {
        return themeResId;
    }
}
