/*
 * Tests the config sync that a login starts, and later syncs through ConfigUpdater.updateTypes,
 * against a BackendServer. Its ConfigService seeds the config, reports an update time per
 * UpdateType in updateTimes, and records the names of the requests it answered in served. Each
 * test starts logged in as teacher 9011 with the first sync finished, so the managers already hold
 * the seed's data. Tests then raise update times or replace a handler and call sync. Cache keys
 * such as "UpdateScore11" hold the time stored for each item; a new time is written only when that
 * item was fetched without error.
 */
package com.qualatec.cloudcampus.account.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import backend.BackendError;
import backend.ConfigService;

import com.qualatec.appframework.BaseApplication;
import com.qualatec.appframework.util.CacheUtil;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.BackendRule;
import com.qualatec.cloudcampus.account.LoginSteps;
import com.qualatec.cloudcampus.account.config.type.AddressBookManager;
import com.qualatec.cloudcampus.account.config.type.ClassInfoManager;
import com.qualatec.cloudcampus.account.config.type.ExamConfigManager;
import com.qualatec.cloudcampus.account.config.type.GroupCache;
import com.qualatec.cloudcampus.account.config.type.PerformanceConfigHolder;
import com.qualatec.cloudcampus.account.config.type.SplashManager;
import com.qualatec.cloudcampus.data.SharedPrefs;
import com.qualatec.cloudcampus.module.splash.SplashBean;
import com.qualatec.cloudcampus.module.splash.SplashScreenActivity;
import com.qualatec.cloudcampus.module.splash.SplashWebActivity;
import com.qualatec.thrift.cloudcampus.ExamConfig;
import com.qualatec.thrift.cloudcampus.GetExamConfigRsp;
import com.qualatec.thrift.cloudcampus.UpdateType;
import com.qualatec.thrift.common.RetCode;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 88: the background config sync a login starts, and the later syncs of what changed. */
@RunWith(RobolectricTestRunner.class)
public class ConfigUpdaterTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    private ConfigService config;

    @Before
    public void loginAsTeacher() {
        config = backend.config();
        // Waiting for the whole sync here keeps its answers from landing in a test's own checks.
        LoginSteps.loginAndSync(9011);
    }

    @Test
    public void loginStoresEveryConfig() {
        assertEquals(Arrays.asList("一年级1班"), ClassInfoManager.getInstance().getClassNames());
        assertEquals(3, AddressBookManager.getInstance().getPersonCount());
        assertNotNull(PerformanceConfigHolder.getInstance().getBehaviorConfig(101));
        assertEquals(2, ExamConfigManager.getInstance().getExamConfigs().size());
        assertEquals(Arrays.asList("选择教职工", "选择班级"), GroupCache.getInstance().getGroupNames());
        assertEquals("http://127.0.0.1/activity/1",
                SplashManager.getInstance().getCurrentSplash().splashInfo.getJumpUrl());
        // After login, the score item's stored time is the 1700000400 the server reported for it.
        assertEquals(1700000400L, CacheUtil.get(BaseApplication.getContext(), "UpdateScore11", 0L));
    }

    @Test
    public void nextStartShowsTheSyncedSplash() {
        // Waits until the sync's preload has put the first splash image into ImageLoader's disk
        // cache, before the splash screen is opened.
        LoginSteps.await(() -> ImageLoader.getInstance().getDiskCache().get(
                config.splashList.get(0).getImgUrl()) != null, "the splash image preload");
        // With KEY_FIRST_LAUNCH false the splash screen starts as on a later launch; commit writes
        // it before the activity is built.
        RuntimeEnvironment.getApplication().getSharedPreferences(SharedPrefs.PREF_FILE_NAME, 0).edit()
                .putBoolean(SplashScreenActivity.KEY_FIRST_LAUNCH, false).commit();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // A click listener on the splash image is the sign that the synced splash is on screen.
        LoginSteps.await(() -> splash.findViewById(R.id.imgView_splash).hasOnClickListeners(), "the ad");

        splash.findViewById(R.id.imgView_splash).performClick();
        // The click starts SplashWebActivity with the synced splash's jump URL in the "URL" extra.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(SplashWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://127.0.0.1/activity/1", next.getStringExtra("URL"));
    }

    @Test
    public void dailySplashShownTodayIsNotShownAgain() {
        // The splash screen shows the synced daily splash now and saves that time, as it does.
        SplashBean shown = SplashManager.getInstance().getCurrentSplash();
        // Setting the show time to now and saving it has the same effect as the splash screen
        // showing it. getCurrentSplash then returns null, because a daily splash already shown
        // today is not offered again.
        shown.lastShowTime = System.currentTimeMillis();
        SplashManager.getInstance().saveSplash(shown);

        assertNull(SplashManager.getInstance().getCurrentSplash());
    }

    @Test
    public void laterSyncFetchesOnlyWhatChanged() {
        // Cleared so that served lists only this sync's requests.
        config.served.clear();
        // Only the receiver list gets a newer time, so the sync fetches GetReceiverListReq alone
        // and stores 1700000700 under "UpdateReceiverList11".
        config.updateTimes.put(UpdateType.UpdateReceiverList, 1700000700L);
        assertTrue(sync());
        assertEquals(Collections.singletonList("GetReceiverListReq"), config.served);
        assertEquals(1700000700L, CacheUtil.get(BaseApplication.getContext(), "UpdateReceiverList11", 0L));
    }

    @Test
    public void failedItemKeepsItsTimeAndIsFetchedAgain() {
        // Score and behaviour both get newer times; the exam handler below fails its first call.
        config.updateTimes.put(UpdateType.UpdateScore, 1700000800L);
        config.updateTimes.put(UpdateType.UpdateBehavior, 1700000800L);
        final int[] examCalls = new int[1];
        backend.server.on("GetExamConfigReq", call -> {
            // examCalls[0]++ == 0 is true only on the first call. That call throws BackendError,
            // and the second returns one exam config with value "C".
            if (examCalls[0]++ == 0) {
                throw new BackendError(RetCode.RetCode_Router_Error, "down");
            }
            return new GetExamConfigRsp().setExamConfig(Arrays.asList(new ExamConfig(3, "C")));
        });
        // The sync reports failure. Behaviour stores its new time, while score keeps 1700000400
        // from login, because its exam fetch failed.
        assertFalse(sync());
        assertEquals(1700000800L, CacheUtil.get(BaseApplication.getContext(), "UpdateBehavior11", 0L));
        assertEquals(1700000400L, CacheUtil.get(BaseApplication.getContext(), "UpdateScore11", 0L));

        config.served.clear();
        // The retry fetches only the failed item. The exam handler runs a second time, and served
        // stays empty: behaviour is not fetched again, and answers from the handler set with on
        // are not recorded in served.
        assertTrue(sync());
        assertEquals(2, examCalls[0]);
        assertEquals(Collections.emptyList(), config.served);
        // Score's time is stored only now that its fetch succeeded.
        assertEquals(1700000800L, CacheUtil.get(BaseApplication.getContext(), "UpdateScore11", 0L));
        assertEquals("C", ExamConfigManager.getInstance().getExamConfigs().get(0).getValue());
    }

    /** Runs a sync of every kind as the screens do; true when every fetched item succeeded. */
    private boolean sync() {
        // A Boolean array, because null marks "no callback yet", which a boolean could not
        // express.
        final Boolean[] result = new Boolean[1];
        List<UpdateType> all = Arrays.asList(UpdateType.values());
        ConfigUpdater.getInstance().updateTypes(all, new ConfigUpdateCallback() {
            @Override
            public void onSuccess() {
                result[0] = true;
            }

            @Override
            public void onFailure() {
                result[0] = false;
            }
        }, false);
        LoginSteps.await(() -> result[0] != null, "the sync");
        // await fails the test first if no callback arrived, so result[0] is set when it is
        // unboxed here.
        return result[0];
    }
}
