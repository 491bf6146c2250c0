/*
 * Stand-in for AndroidX ViewPager, under the names the app's code uses (AndroidX is served only
 * from Google's own repository, which this build cannot reach). It shows the adapter's first page;
 * it has no swiping.
 */
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {
    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        /** The scroll state changed. */
        void b(int state);

        /** A page was selected. */
        void c(int position);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        removeAllViews();
        if (adapter != null && adapter.getCount() > 0) {
            adapter.instantiateItem(this, 0);
        }
    }

    /** Adds a page change listener. With no swiping the page never changes, so it is not called. */
    public void b(OnPageChangeListener listener) {
    }
}
