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
import com.nostra13.universalimageloader.core.ImageLoader;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.config.type.SplashManager;
import com.qualatec.cloudcampus.data.SharedPrefs;
import com.qualatec.cloudcampus.module.news.NewsDetailsActivity;
import com.qualatec.cloudcampus.ui.IntroduceActivity;
import com.qualatec.cloudcampus.ui.LoginServersRule;
import com.qualatec.cloudcampus.ui.MainActivity;
import com.qualatec.thrift.splashscreen.Frequency;
import com.qualatec.thrift.splashscreen.GetSplashScreenListRsp;
import com.qualatec.thrift.splashscreen.SplashInfo;

import java.io.ByteArrayInputStream;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The first run: the application starts, the launcher shows the splash, then the intro (jobs 1-2);
 * a tapped ad opens its page (job 1); a yxy:// link opens its page, then the main screen (job 3).
 */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {
    @Rule
    public LoginServersRule servers = new LoginServersRule();

    @Test
    public void firstLaunchShowsSplashThenIntro() throws Exception {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MainApplication);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);

        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        ImageView image = splash.findViewById(R.id.imgView_splash);

        Intent next = null;
        for (long end = System.currentTimeMillis() + 10000; next == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertNotNull("the splash routes on", next);
        assertEquals(IntroduceActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull("the splash image is shown", image.getDrawable());
        assertTrue(splash.isFinishing());
        assertTrue(splash.prefs.contains(SplashScreenActivity.KEY_FIRST_LAUNCH));
    }

    @Test
    public void yxyNewsLinkOpensTheNewsThenMain() throws Exception {
        LoginServersRule.loginAs(9021);
        new SharedPrefs(RuntimeEnvironment.getApplication()).put(SplashScreenActivity.KEY_FIRST_LAUNCH, false);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("yxy://news?newsId=57"));
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, link).setup().get();

        Intent next = LoginServersRule.nextStarted(splash);
        assertEquals(NewsDetailsActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(57, next.getLongExtra(NewsDetailsActivity.EXTRA_NEWS_ID, 0));

        shadowOf(splash).receiveResult(next, Activity.RESULT_OK, null);
        assertEquals(MainActivity.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void tappedAdOpensItsPageThenMain() throws Exception {
        LoginServersRule.loginAs(9021);
        new SharedPrefs(RuntimeEnvironment.getApplication()).put(SplashScreenActivity.KEY_FIRST_LAUNCH, false);
        long now = System.currentTimeMillis() / 1000;
        SplashInfo ad = new SplashInfo().setSplashId(1).setImgUrl("http://127.0.0.1/ad.png")
                .setJumpUrl("http://127.0.0.1/ad.html").setShowTime(3).setFreque(Frequency.DAY)
                .setStartTime(now - 60).setEndTime(now + 3600);
        // The ad's image was fetched when the ad came with the config.
        ImageLoader.getInstance().getDiskCache().save(ad.getImgUrl(),
                new ByteArrayInputStream(new byte[]{1, 2, 3}), null);
        SplashManager.getInstance().saveSplashScreens(
                new GetSplashScreenListRsp().setSplashList(Collections.singletonList(ad)));

        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        ImageView image = splash.findViewById(R.id.imgView_splash);
        assertTrue(LoginServersRule.await(image::hasOnClickListeners));
        image.performClick();
        Intent page = LoginServersRule.nextStarted(splash);
        assertEquals(SplashWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1/ad.html", page.getStringExtra("URL"));

        shadowOf(splash).receiveResult(page, SplashScreenActivity.RESULT_FINISH, null);
        assertEquals(MainActivity.class.getName(),
                LoginServersRule.nextStarted(splash).getComponent().getClassName());
    }
}
