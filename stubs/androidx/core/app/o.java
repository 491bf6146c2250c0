/*
 * Stand-in for AndroidX Core's task stack builder, under the names the app's code uses (AndroidX
 * is served only from Google's own repository, which this build cannot reach): the framework's
 * TaskStackBuilder.
 */
package androidx.core.app;

import android.app.TaskStackBuilder;
import android.content.Context;
import android.content.Intent;

public final class o {
    private final TaskStackBuilder stack;

    private o(TaskStackBuilder stack) {
        this.stack = stack;
    }

    public static o n(Context context) {
        return new o(TaskStackBuilder.create(context));
    }

    /** Adds the intent on top of the stack. */
    public o k(Intent intent) {
        stack.addNextIntent(intent);
        return this;
    }
}
