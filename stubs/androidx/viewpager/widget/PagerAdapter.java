/*
 * Stand-in for AndroidX ViewPager's PagerAdapter (AndroidX is served only from Google's own
 * repository, which this build cannot reach): the pages a ViewPager shows.
 */
package androidx.viewpager.widget;

import android.view.View;
import android.view.ViewGroup;

public abstract class PagerAdapter {
    public abstract int getCount();

    public abstract boolean isViewFromObject(View view, Object object);

    public abstract Object instantiateItem(ViewGroup container, int position);

    public abstract void destroyItem(ViewGroup container, int position, Object object);
}
