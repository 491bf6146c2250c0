/*
 * Tests the sound dialog of MainActivity, which opens when the equalizer icon is clicked. Each
 * test picks spinner positions or a time, presses Update, and then checks several results: what
 * plays, what is saved in the "MyPref" preferences, the repeat counter, the countdown text and the
 * looping background player. Each test stores its own MainActivity from startMain in main, and
 * open, update and pickTime all read it, so main must be set before any helper is called. Shared
 * state is checked through the static players NotificationService.mediaPlayer and
 * MainActivity.backgroundPlayer, and the static MainActivity.playButton.
 */
package com.om.meditation.calm.harekrishna.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Spinner;

import com.om.meditation.calm.harekrishna.service.NotificationService;
import com.shrikrishnachalisa.lordkrishna.R;

import datetimepicker.time.TimePickerDialog;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SoundDialogTest extends AppTest {
    /**
     * Set at the start of each test; every helper below reads it, so calling one first would fail
     * with a NullPointerException.
     */
    private MainActivity main;

    private void open() {
        main.findViewById(R.id.ivSoundEqualizer).performClick();
        idle(0);
    }

    /** Chooses the three spinner positions, as a person would, and presses Update. */
    private void update(int track, int repeat, int background) {
        open();
        main.trackSpinner.setSelection(track);
        main.repeatSpinner.setSelection(repeat);
        main.backgroundSpinner.setSelection(background);
        idle(0);
        main.updateButton.performClick();
    }

    /**
     * Reads every adapter entry as a String, so an adapter holding other types fails with
     * ClassCastException; a spinner with no entries gives an empty array.
     */
    private static String[] items(Spinner spinner) {
        String[] items = new String[spinner.getCount()];
        for (int i = 0; i < items.length; i++) {
            items[i] = (String) spinner.getItemAtPosition(i);
        }
        return items;
    }

    @Test
    public void dialogListsChoicesPlaysTheTrackAndRemembersThePositions() throws Exception {
        main = startMain();
        open();
        // A second click while the dialog is open must not stack another one, since the list of
        // shown dialogs still holds just one.
        main.findViewById(R.id.ivSoundEqualizer).performClick();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertEquals(Arrays.asList(app.getResources().getStringArray(R.array.repeatTime)), Arrays.asList(items(main.repeatSpinner)));
        // Track names are offset by one: position 0 is "None" and position 2 is "Track3", and
        // below, position 3 plays track4.ogg.
        assertEquals("None", items(main.trackSpinner)[0]);
        assertEquals("Track3", items(main.trackSpinner)[2]);
        assertEquals("None", items(main.backgroundSpinner)[0]);
        main.musicDialog.dismiss();

        // Positions 3, 2 and 0 are stored under "key", "keyrepeat" and "keyback", as the asserts
        // below check.
        update(3, 2, 0);
        runStartedService();
        idle(500);
        assertEquals(asset("track4.ogg"), playing());
        assertFalse(main.musicDialog.isShowing());
        SharedPreferences saved = main.getSharedPreferences("MyPref", 0);
        assertEquals(2, saved.getInt("keyrepeat", -1));
        assertEquals(3, saved.getInt("key", -1));
        assertEquals(0, saved.getInt("keyback", -1));

        // Reopening restores the saved positions 3 and 2 instead of defaulting to 0.
        open();
        assertEquals(3, main.trackSpinner.getSelectedItemPosition());
        assertEquals(2, main.repeatSpinner.getSelectedItemPosition());
        main.backgroundSpinner.setSelection(1);
        // Close resets the track and background to 0, discarding the unsaved background choice of
        // 1, and hides the dialog.
        main.musicDialog.findViewById(R.id.txtClose).performClick();
        assertEquals(0, main.trackSpinner.getSelectedItemPosition());
        assertEquals(0, main.backgroundSpinner.getSelectedItemPosition());
        assertFalse(main.musicDialog.isShowing());
    }

    @Test
    public void repeatCountsEachPlayAndStopsAfterTheLast() throws Exception {
        main = startMain();
        // Repeat position 2 means three plays, as the counter reads "n / 3", so the total is the
        // position plus one. The counter moves on after each idle(1000), and after the third play
        // the player stops, the counter hides and the play button shows the play image again.
        update(1, 2, 0);
        idle(0);
        runStartedService();
        idle(500);
        assertEquals("Count : 1 / 3", main.songCountText.getText().toString());
        assertTrue(main.songCountText.isShown());
        idle(1000);
        assertEquals("Count : 2 / 3", main.songCountText.getText().toString());
        assertTrue(NotificationService.mediaPlayer.isPlaying());
        idle(1000);
        assertEquals("Count : 3 / 3", main.songCountText.getText().toString());
        idle(1000);
        assertFalse(NotificationService.mediaPlayer.isPlaying());
        assertFalse(main.songCountText.isShown());
        assertEquals(R.drawable.btn_playback_play, imageOf(MainActivity.playButton));
    }

    /**
     * The stub dialog is an AlertDialog whose custom frame holds the framework TimePicker as its
     * first child. The two numbers set its hour and minute, and pressing OK hands them to the
     * activity's listener.
     */
    private void pickTime(int first, int second) {
        main.setTimerText.performClick();
        idle(0);
        TimePickerDialog picker = (TimePickerDialog) main.getFragmentManager().findFragmentByTag("timePicker");
        android.app.AlertDialog dialog = (android.app.AlertDialog) picker.getDialog();
        android.widget.TimePicker clock = (android.widget.TimePicker) ((android.view.ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0);
        clock.setHour(first);
        clock.setMinute(second);
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
    }

    @Test
    public void countdownShowsMinutesAndSecondsAndStopsPlaybackAtTheEnd() throws Exception {
        main = startMain();
        open();
        main.trackSpinner.setSelection(1);
        idle(0);
        // Picking 0 and 3 shows "00:03" on the set text and "00:00:03" on the countdown, so the
        // picked numbers fill the last two fields. After 600 more it reads 00:00:02, and by 2000
        // further, playback has stopped and the timer and stop button are hidden.
        pickTime(0, 3);
        assertEquals("00:03", main.setTimerText.getText().toString());
        main.updateButton.performClick();
        idle(0);
        assertEquals("00:00:03", main.timerText.getText().toString());
        runStartedService();
        idle(500);
        assertTrue(NotificationService.mediaPlayer.isPlaying());
        idle(600);
        assertEquals("00:00:02", main.timerText.getText().toString());
        idle(2000);
        assertFalse(NotificationService.mediaPlayer.isPlaying());
        assertFalse(main.timerText.isShown());
        assertEquals(View.GONE, main.stopButton.getVisibility());
    }

    @Test
    public void stopCancelsTheCountdownAndAnUnsetTimeStartsNone() {
        main = startMain();
        open();
        pickTime(1, 0);
        main.updateButton.performClick();
        idle(2000);
        // Stopping hides the timer, and the text stays the same over a 5000 wait, so the countdown
        // is cancelled. A later update with no time picked leaves it hidden and unchanged.
        main.stopButton.performClick();
        assertEquals(View.GONE, main.timerText.getVisibility());
        String shown = main.timerText.getText().toString();
        idle(5000);
        assertEquals(shown, main.timerText.getText().toString());
        update(0, 0, 0);
        idle(2000);
        assertEquals(View.GONE, main.timerText.getVisibility());
        assertEquals(shown, main.timerText.getText().toString());
    }

    @Test
    public void backgroundSoundLoopsUntilCleared() throws Exception {
        main = startMain();
        // Background position 2 plays stream.ogg in a loop. Clearing stops it and hides the clear
        // text, and an update with background 0 does not start it again.
        update(0, 0, 2);
        assertEquals(asset("stream.ogg"), shadowOf(MainActivity.backgroundPlayer).getDataSource());
        assertTrue(MainActivity.backgroundPlayer.isPlaying());
        assertTrue(MainActivity.backgroundPlayer.isLooping());
        main.clearBackgroundText.performClick();
        assertFalse(MainActivity.backgroundPlayer.isPlaying());
        assertEquals(View.GONE, main.clearBackgroundText.getVisibility());
        update(0, 0, 0);
        assertFalse(MainActivity.backgroundPlayer.isPlaying());
    }

    @Test
    public void leavingTheMainScreenEndsTheBackgroundSoundAndCountdown() {
        main = startMain();
        open();
        main.backgroundSpinner.setSelection(1);
        idle(0);
        pickTime(1, 0);
        main.updateButton.performClick();
        // Keeps the player seen before destroy, so the check after destroy is made on that same
        // object even if the static field changes.
        android.media.MediaPlayer loop = MainActivity.backgroundPlayer;
        assertTrue(loop.isPlaying());
        idle(1000);
        // Destroying the screen stops the loop and freezes the countdown text. A freshly started
        // MainActivity then shows no clear-background text.
        mainScreen.destroy();
        assertFalse(loop.isPlaying());
        String shown = main.timerText.getText().toString();
        idle(2000);
        assertEquals(shown, main.timerText.getText().toString());
        assertEquals(View.GONE, startMain().clearBackgroundText.getVisibility());
    }
}
