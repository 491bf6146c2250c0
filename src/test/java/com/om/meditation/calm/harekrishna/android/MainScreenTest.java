/*
 * Covers the main screen's picture rotation, the exit dialog, the ad image's store link and the
 * rate prompt on the third start. The rotation test builds the activity directly rather than
 * through startMain, so rotation stays on by default. It then turns rotation off through the
 * settings screen and checks that the shown picture no longer changes.
 */
package com.om.meditation.calm.harekrishna.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.shrikrishnachalisa.lordkrishna.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class MainScreenTest extends AppTest {
    /**
     * The two image views take turns being visible, so the visible one is the picture being shown.
     */
    private static ImageView shownView(MainActivity main) {
        ImageView one = main.findViewById(R.id.iv1);
        return one.getVisibility() == View.VISIBLE ? one : main.findViewById(R.id.iv2);
    }

    @Test
    public void picturesCrossFadeEveryFiveSecondsUntilTheSettingIsOff() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Seven checks, one every 5000 ms: the rotation starts at krishna2, runs to krishna6,
        // wraps to krishna1 and comes back to krishna2, and each step swaps which view is visible.
        int[] expected = {R.drawable.krishna2, R.drawable.krishna3, R.drawable.krishna4, R.drawable.krishna5,
                R.drawable.krishna6, R.drawable.krishna1, R.drawable.krishna2};
        for (int image : expected) {
            ImageView shown = shownView(main);
            assertEquals(image, imageOf(shown));
            idle(5000);
            assertTrue(shown != shownView(main));
        }
        main.findViewById(R.id.ivSetting).performClick();
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivityNew.class.getName(), settings.getComponent().getClassName());
        // Main is paused and stopped as it would be under the settings screen, then restarted and
        // resumed so that it reads the switched-off setting.
        controller.pause().stop();
        SettingActivityNew setting = Robolectric.buildActivity(SettingActivityNew.class, settings).setup().get();
        setting.autoChangeSwitch.performClick();
        controller.restart().resume();
        ImageView shown = shownView(main);
        int image = imageOf(shown);
        // Three full periods pass with neither the visible view nor its picture changing.
        idle(15000);
        assertTrue(shown == shownView(main));
        assertEquals(image, imageOf(shown));
    }

    @Test
    public void backAsksBeforeLeaving() {
        MainActivity main = startMain();
        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        // Cancel closes the dialog and leaves main open; a second back press followed by OK
        // finishes main.
        exit.findViewById(R.id.txtCancel).performClick();
        assertFalse(exit.isShowing());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.txtOk).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void adImageOpensTheOtherAppsStorePage() {
        MainActivity main = startMain();
        main.findViewById(R.id.adImage).performClick();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.chalisangrahahindi.hindi.mp3", store.getDataString());
    }

    @Test
    public void theThirdStartAsksOnceToRateTheApp() {
        // setup counts as the first start and the first restart as the second, so no alert exists
        // yet; the next restart is the third and shows the prompt.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.pause().stop().restart();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        controller.stop().restart();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(prompt.isShowing());
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The button click is handled through the main looper, so it is idled before the started
        // store intent is read.
        idle(0);
        Intent store = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), store.getDataString());
        // Clearing the recorded dialogs means the null check below concerns only the fourth start,
        // whose count of 4 no longer matches.
        ShadowAlertDialog.reset();
        controller.stop().restart();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
