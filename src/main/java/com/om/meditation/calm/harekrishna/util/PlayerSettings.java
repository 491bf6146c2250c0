package com.om.meditation.calm.harekrishna.util;

import android.app.Activity;
import android.content.Context;

/**
 * The playback state that MainActivity and NotificationService share, the screen transitions,
 * and the repeat count, which is kept in the app's preferences.
 */
public final class PlayerSettings {
    public static boolean timerRunning;
    public static boolean timerEnabled;
    public static boolean repeatEnabled;
    public static boolean repeatWasEnabled;
    public static boolean trackSelected;
    public static boolean backgroundEnabled;
    public static boolean playing;
    /** Nothing changes it: a repeat replays the finished track. */
    public static boolean replayTrack = true;
    /** Nothing changes it: a looping player never completes, so a repeat could not count. */
    public static boolean looping = false;
    public static int backgroundIndex;
    public static int playCount;
    /** Background loop assets without ".ogg". Index 0 means none. */
    public static final String[] backgroundSounds = {"none", "rain", "stream"};

    private static final String MAX_COUNT = "maxCount";

    private PlayerSettings() {
    }

    public static int getMaxCount(Context context) {
        return PrefsHelper.getPreferences(context).getInt(MAX_COUNT, 0);
    }

    public static void setMaxCount(Context context, int maxCount) {
        PrefsHelper.getPreferences(context).edit().putInt(MAX_COUNT, maxCount).apply();
    }

    /** The opening transition of the screen just started from this activity. */
    public static void onActivityOpened(Activity activity) {
        activity.overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.fade_out);
    }

    public static void onSettingsOpened(Activity activity) {
        onActivityOpened(activity);
    }

    /** The closing transition of this activity. */
    public static void onActivityClosed(Activity activity) {
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.slide_out_right);
    }

    /** Forgets the repeat state of the last opening, so that the dialog records it anew. */
    public static void onSoundDialogOpened(Activity activity) {
        repeatWasEnabled = false;
    }
}
