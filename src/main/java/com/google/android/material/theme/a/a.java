package com.google.android.material.theme.a;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.appcompat.view.ContextThemeWrapper;

import d.a.b.b.b_2;

public class a {
    // 16842752 is android.R.attr.theme
    private static final int[] a = {16842752, b_2.D};
    private static final int[] b = {b_2.t};

    // The android:theme value wins over the second attribute when both are set.
    private static int a(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, a);
        // Indexes 0 and 1 follow the order of array a, and 0 means the attribute is not set.
        int themeOverlayId = typedArray.getResourceId(0, 0);
        int themeOverlayAttrId = typedArray.getResourceId(1, 0);
        typedArray.recycle();
        if (themeOverlayId == 0) {
            return themeOverlayAttrId;
        }
        return themeOverlayId;
    }

    private static int b(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        // When attrs leave it unset, the value can still come from defStyleAttr in the theme or
        // from defStyleRes.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, b, defStyleAttr, defStyleRes);
        int styleId = typedArray.getResourceId(0, 0);
        typedArray.recycle();
        return styleId;
    }

    // Wraps the context in the resolved style unless it is already wrapped in it.
    public static Context c(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        int styleId = b(context, attrs, defStyleAttr, defStyleRes);
        boolean contextAlreadyThemed = (context instanceof ContextThemeWrapper) && ((ContextThemeWrapper) context).getThemeResId() == styleId;
        // A styleId of 0 means no style was resolved, so the caller gets back the same context.
        if (styleId == 0 || contextAlreadyThemed) {
            return context;
        }
        ContextThemeWrapper themedContext = new ContextThemeWrapper(context, styleId);
        // The overlay is read from the unwrapped context. It is applied with force true, so its
        // values replace those from styleId.
        int themeOverlayId = a(context, attrs);
        if (themeOverlayId != 0) {
            themedContext.getTheme().applyStyle(themeOverlayId, true);
        }
        return themedContext;
    }
}
