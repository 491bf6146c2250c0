/*
 * Onboarding pager that is skipped when shouldShowWelcome returns false, in which case
 * MainActivity opens straight away. Otherwise each entry in layoutIds becomes a page inflated by
 * PageAdapter. A row of bullet dots marks the current page, and the button reads skip or start
 * depending on whether the last page is selected. Pressing the button on any page records the
 * welcome as shown and opens MainActivity. As set in onCreate, layoutIds is empty, so the pager
 * has no pages and the dot row stays empty.
 */
package com.om.meditation.calm.harekrishna.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.shrikrishnachalisa.lordkrishna.R;

import com.om.meditation.calm.harekrishna.util.PrefManager;

public class WelcomeActivity extends Activity {
    private Button nextButton;
    private PrefManager preferenceHelper;
    /**
     * Keeps the dots and button label in step with the selected page; with three layouts, position
     * 2 shows start and positions 0 and 1 show skip.
     */
    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        public void onPageScrollStateChanged(int state) {
        }

        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        public void onPageSelected(int position) {
            WelcomeActivity.this.updateDots(position);
            if (position == WelcomeActivity.this.layoutIds.length - 1) {
                WelcomeActivity.this.nextButton.setText(WelcomeActivity.this.getString(R.string.start));
            } else {
                WelcomeActivity.this.nextButton.setText(WelcomeActivity.this.getString(R.string.skip));
            }
        }
    };
    private PageAdapter pagerAdapter;
    private LinearLayout dotsLayout;
    private TextView[] dotViews;
    /**
     * One layout resource per page; both the page count and the dot count come from its length.
     */
    private int[] layoutIds;
    private ViewPager viewPager;

    /**
     * Each page's key object is its own root View, so isViewFromObject compares identity and
     * destroyItem casts the object back to View.
     */
    public class PageAdapter extends PagerAdapter {
        private LayoutInflater inflater;

        public int getCount() {
            return WelcomeActivity.this.layoutIds.length;
        }

        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }

        public Object instantiateItem(ViewGroup container, int position) {
            this.inflater = (LayoutInflater) WelcomeActivity.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated without attaching and then added by hand, because a PagerAdapter's
            // instantiateItem must add the page to the container itself.
            View v = this.inflater.inflate(WelcomeActivity.this.layoutIds[position], container, false);
            container.addView(v);
            return v;
        }

        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    /**
     * Rebuilds every dot rather than recolouring: all are drawn black, then the selected one turns
     * orange. With three pages and position 1, three bullets are drawn and the second is orange.
     */
    private void updateDots(int currentitemposition) {
        this.dotViews = new TextView[this.layoutIds.length];
        this.dotsLayout.removeAllViews();
        for (int i = 0; i < this.dotViews.length; i++) {
            this.dotViews[i] = new TextView(this);
            this.dotViews[i].setText(Html.fromHtml("&#8226;"));
            this.dotViews[i].setTextSize(35.0f);
            this.dotViews[i].setTextColor(getResources().getColor(R.color.black));
            this.dotsLayout.addView(this.dotViews[i]);
        }
        // Guards index 0 when there are no pages, as in the updateDots(0) call from onCreate.
        if (this.dotViews.length > 0) {
            this.dotViews[currentitemposition].setTextColor(getResources().getColor(R.color.orange));
        }
    }

    private void makeStatusBarTransparent() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // setStatusBarColor takes effect only with this flag.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    private void openMainAndFinish() {
        this.preferenceHelper.setWelcomeShown(true);
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.preferenceHelper = new PrefManager(this);
        if (!this.preferenceHelper.shouldShowWelcome()) {
            openMainAndFinish();
            finish();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Lays the content out under the status bar.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
        setContentView(R.layout.activity_welcome);
        this.viewPager = (ViewPager) findViewById(R.id.view_pager);
        this.dotsLayout = (LinearLayout) findViewById(R.id.layoutDots);
        this.nextButton = (Button) findViewById(R.id.btn_next);
        this.layoutIds = new int[0];
        updateDots(0);
        makeStatusBarTransparent();
        this.pagerAdapter = new PageAdapter();
        this.viewPager.setAdapter(this.pagerAdapter);
        // The listener fires only on later page changes, so the first page's dots come from
        // updateDots(0) above and the button keeps its layout text until a page is selected.
        this.viewPager.addOnPageChangeListener(this.pageChangeListener);
        this.nextButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                WelcomeActivity.this.openMainAndFinish();
            }
        });
    }
}
