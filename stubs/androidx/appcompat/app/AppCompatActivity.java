/*
 * Stand-in for AndroidX AppCompat's AppCompatActivity (AndroidX is served only from Google's own
 * repository, which this build cannot reach). The framework's own action bar support does the
 * work.
 */
package androidx.appcompat.app;

import android.app.ActionBar;
import android.app.Activity;

import androidx.appcompat.widget.Toolbar;

public class AppCompatActivity extends Activity {
    public void setSupportActionBar(Toolbar toolbar) {
        setActionBar(toolbar);
    }

    public ActionBar getSupportActionBar() {
        return getActionBar();
    }
}
