/*
 * Drives playback from the main screen's buttons and the notification's buttons. After each click
 * it checks the track that is playing, whether it is playing, and the play or pause icon shown on
 * the screen and in the notification. Each first click only asks for the service to start, so
 * runStartedService then plays the system's part before anything can be checked. Media lasts 1000
 * ms under the shared set-up, which lets a test run a track to its end.
 */
package com.om.meditation.calm.harekrishna.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.view.View;

import com.om.meditation.calm.harekrishna.service.NotificationService;
import com.shrikrishnachalisa.lordkrishna.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class PlaybackTest extends AppTest {
    @Test
    public void playPausesAndReplaysWithTheNotificationInStep() throws Exception {
        MainActivity main = startMain();
        // This click only requests the service; the service instance exists only after
        // runStartedService delivers the recorded intent.
        main.findViewById(R.id.txtPlay).performClick();
        NotificationService service = runStartedService();
        idle(500);
        assertEquals(NotificationService.notificationId, shadowOf(service).getLastForegroundNotificationId());
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification posted = shadowOf(manager).getNotification(NotificationService.notificationId);
        // The collapsed notification uses status_bar and the expanded one status_bar_expanded, and
        // the collapsed one must show the same pause icon and track name as the screen.
        assertEquals(R.layout.status_bar, posted.contentView.getLayoutId());
        assertEquals(R.layout.status_bar_expanded, NotificationService.bigRemoteViews.getLayoutId());
        assertEquals(asset("track2.ogg"), playing());
        assertTrue(NotificationService.mediaPlayer.isPlaying());
        assertEquals(R.drawable.btn_playback_pause, imageOf(MainActivity.playButton));
        View shown = applied(posted.contentView);
        assertEquals(R.drawable.btn_playback_pause, imageOf(shown.findViewById(R.id.status_bar_play)));
        assertEquals("track2", textOf(shown, R.id.status_bar_artist_name));

        main.findViewById(R.id.txtPlay).performClick();
        assertFalse(NotificationService.mediaPlayer.isPlaying());
        assertEquals(R.drawable.btn_playback_play, imageOf(MainActivity.playButton));
        shown = applied(NotificationService.currentNotification.contentView);
        assertEquals(R.drawable.btn_playback_play, imageOf(shown.findViewById(R.id.status_bar_play)));
        // After pausing and waiting 300 ms, the next play starts track2 again at position 0
        // instead of continuing from where it stopped.
        idle(300);
        main.findViewById(R.id.txtPlay).performClick();
        assertTrue(NotificationService.mediaPlayer.isPlaying());
        assertEquals(asset("track2.ogg"), playing());
        assertEquals(0, NotificationService.mediaPlayer.getCurrentPosition());
        assertEquals(R.drawable.btn_playback_pause, imageOf(MainActivity.playButton));
    }

    @Test
    public void nextAndPreviousStepThroughTheTracksAndWrap() throws Exception {
        MainActivity main = startMain();
        // Next used as the first action starts playback on track2, the same track as play.
        main.findViewById(R.id.txtNext).performClick();
        runStartedService();
        idle(500);
        assertEquals(asset("track2.ogg"), playing());
        main.findViewById(R.id.txtNext).performClick();
        assertEquals(asset("track3.ogg"), playing());
        main.findViewById(R.id.txtPrevious).performClick();
        main.findViewById(R.id.txtPrevious).performClick();
        // Two steps back from track3 pass track2 and wrap to flute2; one step forward from flute2
        // wraps back to track2. Both the small and the big notification views follow the current
        // track's name.
        assertEquals(asset("flute2.ogg"), playing());
        assertEquals("flute2", textOf(applied(NotificationService.smallRemoteViews), R.id.status_bar_artist_name));
        main.findViewById(R.id.txtNext).performClick();
        assertEquals(asset("track2.ogg"), playing());
        assertEquals("track2", textOf(applied(NotificationService.bigRemoteViews), R.id.status_bar_artist_name));
    }

    @Test
    public void previousFirstKeepsTheReplayAtTheEndOfATrack() throws Exception {
        startMain().findViewById(R.id.txtPrevious).performClick();
        runStartedService();
        idle(500);
        assertEquals(asset("track2.ogg"), playing());
        // A further 1000 ms covers the whole media duration, and the player is still playing, so
        // the track replays at its end after playback began with previous.
        idle(1000);
        assertTrue(NotificationService.mediaPlayer.isPlaying());
    }

    /** Clicks a notification button as the system would, and runs the service with the intent it sends. */
    private NotificationService press(int button) {
        // Clicking the applied view fires the button's pending intent, which starts the service
        // with that intent; runStartedService then runs it.
        applied(NotificationService.smallRemoteViews).findViewById(button).performClick();
        return runStartedService();
    }

    @Test
    public void notificationButtonsDriveTheServiceAndCloseStopsIt() throws Exception {
        MainActivity main = startMain();
        main.findViewById(R.id.txtPlay).performClick();
        runStartedService();
        idle(500);
        press(R.id.status_bar_play);
        assertFalse(NotificationService.mediaPlayer.isPlaying());
        assertEquals(R.drawable.btn_playback_play, imageOf(MainActivity.playButton));
        press(R.id.status_bar_next);
        assertEquals(asset("track3.ogg"), playing());
        press(R.id.status_bar_prev);
        // Previous after next comes back to track2 and also resumes playing, so the screen shows
        // the pause icon again even though playback had been paused before.
        assertEquals(asset("track2.ogg"), playing());
        assertEquals(R.drawable.btn_playback_pause, imageOf(MainActivity.playButton));
        // Close pauses the player, leaves the foreground and stops the service itself, and the
        // screen's button goes back to the play icon.
        NotificationService service = press(R.id.status_bar_collapse);
        assertFalse(NotificationService.mediaPlayer.isPlaying());
        assertTrue(shadowOf(service).isForegroundStopped());
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertEquals(R.drawable.btn_playback_play, imageOf(MainActivity.playButton));
    }

    @Test
    public void leavingTheMainScreenPausesAndStopsTheService() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        controller.get().findViewById(R.id.txtPlay).performClick();
        runStartedService();
        idle(500);
        // Destroying the main screen pauses the player and asks for the service to stop.
        controller.destroy();
        assertFalse(NotificationService.mediaPlayer.isPlaying());
        assertEquals(NotificationService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void bellAndConchPlayTheirOwnSounds() {
        MainActivity main = startMain();
        main.findViewById(R.id.ivBell).performClick();
        assertTrue(shadowOf(main.soundPool).wasResourcePlayed(R.raw.bell));
        // The bell click plays only bell; flute2 is played only once the conch is clicked.
        assertFalse(shadowOf(main.soundPool).wasResourcePlayed(R.raw.flute2));
        main.findViewById(R.id.ivConch).performClick();
        assertTrue(shadowOf(main.soundPool).wasResourcePlayed(R.raw.flute2));
    }
}
