/*
 * Stand-in for AndroidX AppCompat's SwitchCompat (AndroidX is served only from Google's own
 * repository, which this build cannot reach): the framework's Switch.
 */
package androidx.appcompat.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Switch;

public class SwitchCompat extends Switch {
    public SwitchCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
