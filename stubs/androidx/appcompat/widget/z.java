/*
 * Stand-in for AndroidX AppCompat's text view, under the name the app's code uses (AndroidX is
 * served only from Google's own repository, which this build cannot reach): the framework's
 * TextView.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class z extends TextView {
    public z(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
