/*
 * Keeps a running count of a screen's starts in the default preferences and shows a rate prompt
 * when that count equals RATE_PROMPT_START. applyOnStart must run before refreshOnStart on the
 * same start, or the check sees the count from the previous start and the prompt appears one start
 * late. For example, starts 1 and 2 store counts 1 and 2 and show nothing, start 3 stores 3 and
 * shows the dialog, and start 4 stores 4 and never shows it again.
 */
package customview;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

import com.om.meditation.calm.harekrishna.util.PrefsHelper;

/**
 * Counts the starts of a screen and, on one set start, asks whether to rate the app.
 */
public final class ActivityUtils {
    private static final String START_COUNT = "startCount";
    /** The count only rises, so the prompt shows on this start alone. */
    private static final int RATE_PROMPT_START = 3;

    private ActivityUtils() {
    }

    public static void applyOnStart(Activity activity) {
        SharedPreferences preferences = PrefsHelper.getPreferences(activity);
        // Reads the stored count with 0 as the default for a first start, then stores it plus one.
        preferences.edit().putInt(START_COUNT, preferences.getInt(START_COUNT, 0) + 1).apply();
    }

    public static void refreshOnStart(final Activity activity) {
        if (PrefsHelper.getPreferences(activity).getInt(START_COUNT, 0) != RATE_PROMPT_START) {
            return;
        }
        // The negative button has no listener, so it only dismisses the dialog; the positive one
        // opens the store page for this package.
        new AlertDialog.Builder(activity)
                .setTitle("Rate this app")
                .setMessage("If you enjoy it, please rate it in the store.")
                .setPositiveButton("Rate now", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(
                                "https://play.google.com/store/apps/details?id=" + activity.getApplicationContext().getPackageName())));
                    }
                })
                .setNegativeButton("Later", null)
                .show();
    }
}
