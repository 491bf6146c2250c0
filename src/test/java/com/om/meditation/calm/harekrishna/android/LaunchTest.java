/*
 * Resolves the launcher activity from the manifest, runs the splash screen's five-second timer,
 * and follows the started intents through the welcome pager to the main screen. A second test
 * leaves the splash before its timer fires and checks that nothing opens.
 */
package com.om.meditation.calm.harekrishna.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.shrikrishnachalisa.lordkrishna.R;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Starts the app as the system would: the launcher activity from the manifest, then on to the main screen. */
public class LaunchTest extends AppTest {
    @Test
    public void launcherLeadsThroughSplashAndWelcomeToMain() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // The first activity that answers a launcher intent for this package is the one the system
        // would open.
        String launcher = app.getPackageManager().queryIntentActivities(launch, 0).get(0).activityInfo.name;
        assertEquals(SplashActivity.class.getName(), launcher);
        Activity started = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class), launch).setup().get();
        SplashActivity splash = (SplashActivity) started;
        ViewGroup content = splash.findViewById(android.R.id.content);
        // The logo is the first child of the layout's root view inside the content frame.
        assertEquals(R.mipmap.krishnalogo, imageOf(((ViewGroup) content.getChildAt(0)).getChildAt(0)));
        // At 4900 ms the splash is still open but its interstitial ad already exists; the
        // remaining 100 ms reach the five-second mark and the splash finishes.
        idle(4900);
        assertFalse(splash.isFinishing());
        assertNotNull(splash.interstitialAd);
        idle(100);
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        // No welcome flag is stored yet, so the splash goes to the welcome pager rather than
        // straight to the main screen.
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class, next).setup().get();
        welcome.findViewById(R.id.btn_next).performClick();
        Activity main = Robolectric.buildActivity(MainActivity.class, shadowOf(welcome).getNextStartedActivity()).setup().get();
        assertTrue(main.findViewById(R.id.txtPlay).isShown());
        System.out.println("Started: " + main.getClass().getName());
    }

    @Test
    public void splashLeftBeforeItsTimerOpensNothing() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Pressing back before the timer fires means that, even after the full 5000 ms, no next
        // activity is started.
        splash.onBackPressed();
        idle(5000);
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }
}
