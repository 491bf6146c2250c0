package com.om.meditation.calm.harekrishna;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.om.meditation.calm.harekrishna.android.MainActivity;
import com.om.meditation.calm.harekrishna.android.SplashActivity;
import com.om.meditation.calm.harekrishna.android.WelcomeActivity;
import com.shrikrishnachalisa.lordkrishna.R;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as the system would: the launcher activity from the manifest, then on to the main screen. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launcherLeadsThroughSplashAndWelcomeToMain() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        String launcher = found.get(0).activityInfo.name;
        assertEquals(SplashActivity.class.getName(), launcher);
        Activity splash = Robolectric.buildActivity(Class.forName(launcher).asSubclass(Activity.class), launch).setup().get();
        ViewGroup content = splash.findViewById(android.R.id.content);
        ImageView logo = (ImageView) ((ViewGroup) content.getChildAt(0)).getChildAt(0);
        assertEquals(R.mipmap.krishnalogo, shadowOf(logo.getDrawable()).getCreatedFromResId());
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class, next).setup().get();
        welcome.findViewById(R.id.btn_next).performClick();
        Intent main = shadowOf(welcome).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(MainActivity.class, main).setup().get();
        assertTrue(screen.findViewById(R.id.txtPlay).isShown());
        System.out.println("Started: " + screen.getClass().getName());
    }
}
