package com.om.meditation.calm.harekrishna.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Remembers whether the welcome pager was shown, so that later launches skip it.
 */
public class PrefManager {
    private static final String WELCOME_SHOWN = "welcomeShown";
    private final SharedPreferences preferences;

    public PrefManager(Context context) {
        this.preferences = PrefsHelper.getPreferences(context);
    }

    public boolean shouldShowWelcome() {
        return !PrefsHelper.getBoolean(preferences, WELCOME_SHOWN, false);
    }

    public void setWelcomeShown(boolean shown) {
        PrefsHelper.putBoolean(preferences, WELCOME_SHOWN, shown);
    }
}
