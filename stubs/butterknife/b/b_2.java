/*
 * Stand-in for ButterKnife: the app's binding class uses names that the published library lacks,
 * and its artifacts are AARs that Maven leaves off the class path. A click listener that hands the
 * click on to a(View).
 */
package butterknife.b;

import android.view.View;

public abstract class b_2 implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        a(v);
    }

    public abstract void a(View v);
}
