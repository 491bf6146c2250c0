/*
 * Stand-in for AndroidX AppCompat's Toolbar (AndroidX is served only from Google's own repository,
 * which this build cannot reach): the framework's Toolbar.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;

public class Toolbar extends android.widget.Toolbar {
    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
