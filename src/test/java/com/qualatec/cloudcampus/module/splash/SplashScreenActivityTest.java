/*
 * Tests the launch routing of the splash screen with the backend rule running. On a first launch,
 * the splash must show its image, start the intro, finish itself and record the first-launch flag.
 * That routing runs on a timer thread, so the test polls in a bounded loop instead of idling the
 * looper once. With the flag cleared and a user logged in, a news link opens the news page; once
 * that page returns OK, the splash starts the main screen.
 */
package com.qualatec.cloudcampus.module.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.ImageView;

import com.qualatec.cloudcampus.MainApplication;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.BackendRule;
import com.qualatec.cloudcampus.account.LoginSteps;
import com.qualatec.cloudcampus.data.SharedPrefs;
import com.qualatec.cloudcampus.module.news.NewsDetailsActivity;
import com.qualatec.cloudcampus.ui.IntroduceActivity;
import com.qualatec.cloudcampus.ui.LoginServersRule;
import com.qualatec.cloudcampus.ui.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The first run: the application starts, the launcher shows the splash, then the intro (jobs 1-2);
 * a yxy:// link opens its page, then the main screen (job 3).
 */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void firstLaunchShowsSplashThenIntro() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        // Granted before setup, so the splash runs with the phone-state permission already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);

        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        ImageView image = splash.findViewById(R.id.imgView_splash);

        // The routing runs on the delay's timer thread: wait until it has finished.
        Intent next = null;
        // Polls every 50 ms for up to 10 s until an intent has been started, the splash is
        // finishing and the flag is saved. These three land at different times from the other
        // thread.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end
                && !(next != null && splash.isFinishing()
                && splash.prefs.contains(SplashScreenActivity.KEY_FIRST_LAUNCH)); ) {
            Thread.sleep(50);
            // Idling runs whatever the timer thread posted to the main looper.
            shadowOf(Looper.getMainLooper()).idle();
            // The started intent is popped once and kept, because a second read would return null.
            if (next == null) {
                next = shadowOf(splash).getNextStartedActivity();
            }
        }
        // Checked after the loop, so a timeout gives a named failure.
        assertNotNull("the splash routes on", next);
        assertEquals(IntroduceActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull("the splash image is shown", image.getDrawable());
        assertTrue(splash.isFinishing());
        assertTrue(splash.prefs.contains(SplashScreenActivity.KEY_FIRST_LAUNCH));
    }

    @Test
    public void yxyNewsLinkOpensTheNewsThenMain() throws Exception {
        LoginSteps.loginAs(9021);
        // Clearing first launch skips the intro, so the link itself is routed.
        new SharedPrefs(RuntimeEnvironment.getApplication()).put(SplashScreenActivity.KEY_FIRST_LAUNCH, false);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("yxy://news?newsId=57"));
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, link).setup().get();

        // nextStarted waits, because the news route may start after setup returns.
        Intent next = LoginServersRule.nextStarted(splash);
        assertEquals(NewsDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(57, next.getLongExtra(NewsDetailsActivity.EXTRA_NEWS_ID, 0));

        // Handing RESULT_OK back for the news intent is what makes the splash go on to the main
        // screen.
        shadowOf(splash).receiveResult(next, Activity.RESULT_OK, null);
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
