/*
 * Works out the theme overlay a view should inflate with and wraps the view's context in it. wrap
 * first reads materialThemeOverlay from the view's attributes, default style attribute and default
 * style resource. If that is 0, or the context is a ContextThemeWrapper already built with that
 * same resource, the context comes back unchanged. Otherwise a new ContextThemeWrapper is built on
 * it, and the view's own theme attribute, found by obtainAndroidThemeOverlayId, is then applied
 * over it.
 */
package com.google.android.material.theme.overlay;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

public class MaterialThemeOverlay {
    /**
     * The order here fixes the TypedArray indexes read below: 0 is android:theme and 1 is the
     * library's theme attribute.
     */
    private static final int[] ANDROID_THEME_OVERLAY_ATTRS = {android.R.attr.theme, R.attr.theme};
    private static final int[] MATERIAL_THEME_OVERLAY_ATTR = {R.attr.materialThemeOverlay};

    // The android:theme value wins over the second attribute when both are set.
    private static int obtainAndroidThemeOverlayId(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, ANDROID_THEME_OVERLAY_ATTRS);
        // Indexes 0 and 1 follow the order of ANDROID_THEME_OVERLAY_ATTRS, and 0 means the attribute
        // is not set.
        int themeOverlayId = typedArray.getResourceId(0, 0);
        int themeOverlayAttrId = typedArray.getResourceId(1, 0);
        typedArray.recycle();
        if (themeOverlayId == 0) {
            return themeOverlayAttrId;
        }
        return themeOverlayId;
    }

    private static int obtainMaterialThemeOverlayId(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, MATERIAL_THEME_OVERLAY_ATTR, defStyleAttr, defStyleRes);
        int styleId = typedArray.getResourceId(0, 0);
        typedArray.recycle();
        return styleId;
    }

    // Wraps the context in the resolved style unless it is already wrapped in it.
    public static Context wrap(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        int styleId = obtainMaterialThemeOverlayId(context, attrs, defStyleAttr, defStyleRes);
        boolean contextAlreadyThemed = (context instanceof ContextThemeWrapper) && ((ContextThemeWrapper) context).getThemeResId() == styleId;
        if (styleId == 0 || contextAlreadyThemed) {
            return context;
        }
        ContextThemeWrapper themedContext = new ContextThemeWrapper(context, styleId);
        // Read from the incoming context, not themedContext; applying it with force true lets its
        // values replace those that styleId set.
        int themeOverlayId = obtainAndroidThemeOverlayId(context, attrs);
        if (themeOverlayId != 0) {
            themedContext.getTheme().applyStyle(themeOverlayId, true);
        }
        return themedContext;
    }
}
