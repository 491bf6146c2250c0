/*
 * Tests the welcome pager, the settings screen and the about screen on their own, each activity
 * built directly and not reached from main. Welcome shows once and stores that it was shown, so a
 * second creation skips straight to main. Settings rows are checked through the intents they
 * start, with share and feedback wrapped in choosers, and the rotation switch through the
 * preference it writes. About is checked through the URL its WebView loads and the asset behind
 * it.
 */
package com.om.meditation.calm.harekrishna.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.om.meditation.calm.harekrishna.util.PrefsHelper;
import com.shrikrishnachalisa.lordkrishna.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ScreensTest extends AppTest {
    @Test
    public void welcomeShowsOnceThenGoesStraightToMain() {
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertFalse(welcome.isFinishing());
        assertTrue(welcome.findViewById(R.id.view_pager).isShown());
        welcome.findViewById(R.id.btn_next).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
        // Only create is run this time: welcome finishes inside create and starts main because the
        // welcome flag was stored by the click above.
        WelcomeActivity again = Robolectric.buildActivity(WelcomeActivity.class).create().get();
        assertTrue(again.isFinishing());
        assertEquals(MainActivity.class.getName(), shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    private static Intent chosen(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Returns the intent that a chooser wraps in its extra, after checking that it really is a
        // chooser.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
    }

    @Test
    public void settingsRowsSwitchAndBackArrow() {
        SettingActivityNew settings = Robolectric.buildActivity(SettingActivityNew.class).setup().get();
        String storePage = "https://play.google.com/store/apps/details?id=" + app.getPackageName();
        settings.findViewById(R.id.relativeAbout).performClick();
        assertEquals(AboutActivity.class.getName(), shadowOf(settings).getNextStartedActivity().getComponent().getClassName());
        settings.findViewById(R.id.relativeRateUs).performClick();
        assertEquals(storePage, shadowOf(settings).getNextStartedActivity().getDataString());
        settings.findViewById(R.id.relativeShare).performClick();
        Intent share = chosen(shadowOf(settings).getNextStartedActivity());
        // The share text is the share_contain string, a space and a newline, then the store page
        // for this package.
        assertEquals(app.getString(R.string.share_contain) + " \n" + storePage, share.getStringExtra(Intent.EXTRA_TEXT));
        settings.findViewById(R.id.relativeSuggestion).performClick();
        Intent mail = chosen(shadowOf(settings).getNextStartedActivity());
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals(app.getString(R.string.suggestion), mail.getStringExtra(Intent.EXTRA_SUBJECT));

        // The switch starts checked because no value is stored yet for the rotation setting.
        assertTrue(settings.autoChangeSwitch.isChecked());
        settings.autoChangeSwitch.performClick();
        // The read defaults are the opposite of the expected values, so each assertion passes only
        // if the click really stored the value.
        assertFalse(PrefsHelper.getBoolean(PrefsHelper.getPreferences(app), "isAutoChangeGodImage", true));
        settings.autoChangeSwitch.performClick();
        assertTrue(PrefsHelper.getBoolean(PrefsHelper.getPreferences(app), "isAutoChangeGodImage", false));
        settings.findViewById(R.id.ivBackButton).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void aboutLoadsItsPageFromAssetsAndBackCloses() throws Exception {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        String url = shadowOf((WebView) about.findViewById(R.id.webviewAboutOm)).getLastLoadedUrl();
        assertEquals(app.getString(R.string.benifit_html_path), url);
        // Stripping the asset URL prefix gives the path inside assets; open throws IOException if
        // no such file exists, so this checks the page the WebView loads is really there.
        app.getAssets().open(url.substring("file:///android_asset/".length())).close();
        about.findViewById(R.id.ivAboutBackButton).performClick();
        assertTrue(about.isFinishing());
    }
}
