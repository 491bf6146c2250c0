/*
 * Tests smaller pieces one at a time: the custom font text view, the ad size wrapper, and
 * MaterialThemeOverlay.wrap. The font test checks that two views share one loaded font, and that a
 * custom view without attributes keeps the default font. The ad size test checks that the
 * wrapper's dimensions, equality, hashing and text all come from the wrapped size. The overlay
 * test covers three cases: no style, a resolved style plus an android:theme overlay, and a context
 * already wrapped in that style.
 */
package com.om.meditation.calm.harekrishna.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import app.ads.AdSize;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.theme.overlay.MaterialThemeOverlay;
import com.shrikrishnachalisa.lordkrishna.R;

import customview.TypefaceTextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTypeface;

public class PartsTest extends AppTest {
    @Test
    public void typefaceTextViewsLoadTheirFontOnceAndOthersKeepTheDefault() {
        MainActivity main = startMain();
        Typeface timer = main.timerText.getTypeface();
        assertEquals("fonts/DejaVuSans.ttf", ((ShadowTypeface) Shadow.extract(timer)).getFontDescription().getFamilyName());
        // The song count view gets the very same Typeface instance as the timer, which shows the
        // font file was loaded once and shared.
        assertSame(timer, main.songCountText.getTypeface());
        // With null attributes the custom view ends up with the same typeface as a plain TextView.
        assertEquals(new TextView(main).getTypeface(), new TypefaceTextView(main, null).getTypeface());
    }

    @Test
    public void adSizesDelegateToTheWrappedSize() {
        assertEquals(320, AdSize.standardBanner.getWidth());
        assertEquals(50, AdSize.standardBanner.getHeight());
        assertEquals(300, AdSize.mediumRectangle.getWidth());
        assertEquals(250, AdSize.mediumRectangle.getHeight());
        assertEquals(-1, AdSize.smartBanner.getWidth());
        assertEquals(-2, AdSize.smartBanner.getHeight());
        AdSize banner = new AdSize(new com.google.android.gms.ads.AdSize(320, 50));
        // Equality and hash codes come from the wrapped size, so a newly built wrapper around 320
        // by 50 equals the constant. A wrapper never equals an unwrapped size, even one with the
        // same dimensions.
        assertEquals(AdSize.standardBanner, banner);
        assertEquals(AdSize.standardBanner.hashCode(), banner.hashCode());
        assertNotEquals(AdSize.standardBanner, AdSize.fullBanner);
        assertFalse(banner.equals(new com.google.android.gms.ads.AdSize(320, 50)));
        assertEquals(new com.google.android.gms.ads.AdSize(320, 50).toString(), banner.toString());
    }

    @Test
    public void themeOverlayWrapsTheContextInTheResolvedStyle() {
        AttributeSet none = Robolectric.buildAttributeSet().build();
        // With neither attribute set the resolved style id is 0, so wrap returns the same context.
        assertSame(app, MaterialThemeOverlay.wrap(app, none, 0, 0));
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.materialThemeOverlay, "@android:style/Theme.Material.Light")
                .addAttribute(android.R.attr.theme, "@android:style/ThemeOverlay.Material.Dark")
                .build();
        Context themed = MaterialThemeOverlay.wrap(app, attrs, 0, 0);
        assertEquals(android.R.style.Theme_Material_Light, ((ContextThemeWrapper) themed).getThemeResId());
        TypedValue background = new TypedValue();
        themed.getTheme().resolveAttribute(android.R.attr.colorBackground, background, true);
        // The background value comes from the android:theme overlay, which is applied with force
        // over the light theme set as the wrapper's base.
        assertEquals(0xFF303030, background.data);
        // A context already wrapped in the resolved style is returned as it is, not wrapped a
        // second time.
        assertSame(themed, MaterialThemeOverlay.wrap(themed, attrs, 0, 0));
    }
}
