package com.qualatec.cloudcampus.module.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.widget.ImageView;

import com.qualatec.cloudcampus.MainApplication;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.ui.IntroduceActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The first run: the application starts, the launcher shows the splash, then the intro. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {

    @Test
    public void firstLaunchShowsSplashThenIntro() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);

        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        ImageView image = splash.findViewById(R.id.imgView_splash);

        // The routing runs on the delay's timer thread: wait until it has finished.
        Intent next = null;
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end
                && !(next != null && splash.isFinishing()
                && splash.prefs.contains(SplashScreenActivity.KEY_FIRST_LAUNCH)); ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            if (next == null) {
                next = shadowOf(splash).getNextStartedActivity();
            }
        }
        assertNotNull("the splash routes on", next);
        assertEquals(IntroduceActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull("the splash image is shown", image.getDrawable());
        assertTrue(splash.isFinishing());
        assertTrue(splash.prefs.contains(SplashScreenActivity.KEY_FIRST_LAUNCH));
    }
}
