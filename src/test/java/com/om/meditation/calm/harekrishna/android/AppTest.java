package com.om.meditation.calm.harekrishna.android;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.om.meditation.calm.harekrishna.service.NotificationService;
import com.om.meditation.calm.harekrishna.util.PlayerSettings;
import com.shrikrishnachalisa.lordkrishna.R;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Shared set-up: the app's static state reset, media that "decodes", and the system's part in starting services. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected final Application app = RuntimeEnvironment.getApplication();
    protected ActivityController<MainActivity> mainScreen;

    @Before
    public void resetSharedState() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        DataSource.setFileDescriptorTransform((fd, offset) -> "asset@" + offset);
        NotificationService.mediaPlayer = null;
        NotificationService.hasStarted = false;
        NotificationService.trackIndex = 0;
        MainActivity.playButton = null;
        PlayerSettings.timerRunning = PlayerSettings.timerEnabled = PlayerSettings.repeatEnabled = false;
        PlayerSettings.repeatWasEnabled = PlayerSettings.trackSelected = PlayerSettings.backgroundEnabled = false;
        PlayerSettings.backgroundIndex = PlayerSettings.playCount = 0;
    }

    protected static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The main screen with its picture rotation switched off, as the setting allows, so that view animations move no clocks. */
    protected MainActivity startMain() {
        com.om.meditation.calm.harekrishna.util.PrefsHelper.putBoolean(
                com.om.meditation.calm.harekrishna.util.PrefsHelper.getPreferences(app), "isAutoChangeGodImage", false);
        mainScreen = Robolectric.buildActivity(MainActivity.class).setup();
        return mainScreen.get();
    }

    /** Plays the system's part: runs the service the app asked for with the intent it sent, and lists it as running. */
    protected NotificationService runStartedService() {
        Intent intent = shadowOf(app).getNextStartedService();
        NotificationService service = Robolectric.buildService(NotificationService.class, intent).create().startCommand(0, 1).get();
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = intent.getComponent();
        List<ActivityManager.RunningServiceInfo> running = new ArrayList<>();
        running.add(info);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(running);
        return service;
    }

    protected static int imageOf(View view) {
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    /** The views a notification's RemoteViews show, applied as the system would. */
    protected View applied(RemoteViews views) {
        return views.apply(app, new FrameLayout(app));
    }

    protected static String textOf(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The data source a player is given for an asset. */
    protected DataSource asset(String name) throws IOException {
        try (android.content.res.AssetFileDescriptor afd = app.getAssets().openFd(name)) {
            return DataSource.toDataSource("asset@" + afd.getStartOffset());
        }
    }

    protected static DataSource playing() {
        return shadowOf(NotificationService.mediaPlayer).getDataSource();
    }
}
