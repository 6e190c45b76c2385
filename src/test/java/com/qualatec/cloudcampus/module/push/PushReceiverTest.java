/*
 * Exercises push handling end to end by broadcasting the push library's message intent as its
 * service would. The push helper does this: it Thrift-encodes a Count, puts it base64-encoded into
 * the custom-content JSON, and waits until CountBean holds that key. The tests then check what the
 * count caused: the token report in the backend config, a red dot on the second main tab, a config
 * resync, or a notification. The notification is posted when another app or a cached process is in
 * front, and its tap routes through the splash and main screens to the target. Each test logs in
 * for itself.
 */
package com.qualatec.cloudcampus.module.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import backend.ConfigService;

import com.qualatec.appframework.util.CacheUtil;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.account.BackendRule;
import com.qualatec.cloudcampus.account.LoginSteps;
import com.qualatec.cloudcampus.account.config.ConfigUpdater;
import com.qualatec.cloudcampus.data.SharedPrefs;
import com.qualatec.cloudcampus.module.feed.activities.TopicAllActivity;
import com.qualatec.cloudcampus.module.splash.SplashScreenActivity;
import com.qualatec.cloudcampus.net.callback.ThriftCodec;
import com.qualatec.cloudcampus.ui.MainActivity;
import com.qualatec.thrift.cloudcampus.UpdateType;
import com.qualatec.thrift.plugin.Count;
import com.qualatec.thrift.plugin.CountType;
import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushConfig;

import java.nio.ByteBuffer;
import java.util.Base64;
import java.util.Collections;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivityManager;

/**
 * Job 86: the push token is reported; a pushed count badges a tab, or notifies and opens its
 * target.
 */
@RunWith(RobolectricTestRunner.class)
public class PushReceiverTest {
    /**
     * The one application context used for broadcasts, system services, preferences and the cache.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void mainScreenReportsThePushToken() {
        // Logged out, a screen registers the device anonymously (as the login screen does).
        AccountManager.getInstance().logout();
        // Registration happens while logged out. The token only reaches the backend after a login
        // and a started main screen, and the wait looks for it under key 21.
        PushManager.getInstance().registerPush();
        LoginSteps.loginAs(9021);
        Robolectric.buildActivity(MainActivity.class).setup();
        ConfigService config = backend.config();
        LoginSteps.await(() -> config.pushClientIds.containsKey(21L), "the push token report");
        // The stored value must equal the token that the push config holds for the app.
        assertEquals(XGPushConfig.getToken(app), config.pushClientIds.get(21L));
    }

    @Test
    public void badgePushShowsTheFeedTabsRedDot() {
        LoginSteps.loginAs(9021);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Takes the child at index 1 of the indicator; inside it, the view at index 1 is what the
        // test reads as the dot.
        ViewGroup tab = (ViewGroup) ((ViewGroup) main.findViewById(R.id.indicator)).getChildAt(1);
        // Waiting for GONE first lets the initial count sync settle, so a later VISIBLE can only
        // come from the push.
        LoginSteps.await(() -> tab.getChildAt(1).getVisibility() == View.GONE, "the first count sync");

        push("Msg", new Count().setKey("feed.newFeed").setType(CountType.CountType_Dot).setValue("1"));
        LoginSteps.await(() -> tab.getChildAt(1).getVisibility() == View.VISIBLE, "the red dot");
        // CountBean also marks the pushed key as new.
        assertTrue(CountBean.isNewMsg("feed.newFeed"));
    }

    @Test
    public void configPushSyncsWhatChanged() {
        LoginSteps.loginAs(9011);
        Robolectric.buildActivity(MainActivity.class).setup();
        // Waits for the login's own sync first; otherwise that sync could store the new time, and
        // the push would prove nothing.
        LoginSteps.await(() -> ConfigUpdater.hasUpdated(UpdateType.UpdateReceiverList), "the login's sync");
        // Moves the server's update time for the receiver list, so the sync that the pushed config
        // key starts has something new to fetch into the cache.
        backend.config().updateTimes.put(UpdateType.UpdateReceiverList, 1700000700L);

        push("Msg", new Count().setKey("config").setType(CountType.CountType_Dot).setValue("1"));
        // Calling equals on the expected value, not on the cache result, keeps a null from
        // throwing while the sync is still pending.
        LoginSteps.await(() -> Long.valueOf(1700000700L).equals(
                CacheUtil.get(app, "UpdateReceiverList11", 0L)), "the pushed sync");
    }

    @Test
    public void noticeInBackgroundNotifiesAndOpensItsTarget() {
        LoginSteps.loginAs(9021);
        // A foreign activity on top of the only task puts the app in the background, so the Notice
        // push must post a notification.
        ActivityManager.RunningTaskInfo other = new ActivityManager.RunningTaskInfo();
        other.topActivity = new ComponentName("com.example.launcher", "Home");
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE))
                .setTasks(Collections.singletonList(other));

        push("Notice", new Count().setKey("news.enter.topics").setType(CountType.CountType_Dot)
                .setValue("1").setContent("yxy://newsCategoryList"));
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // Takes the first posted notification; the push is the only one this test sends.
        Notification notice = shadowOf(notifications).getAllNotifications().get(0);
        assertEquals("新话题", shadowOf(notice).getContentTitle());

        // Clears the first-launch flag, so the splash routes the tapped intent onward instead of
        // to the intro; commit writes synchronously before the splash reads it.
        app.getSharedPreferences(SharedPrefs.PREF_FILE_NAME, 0).edit()
                .putBoolean(SplashScreenActivity.KEY_FIRST_LAUNCH, false).commit();
        // The intent saved in the notification's PendingIntent is what a tap would deliver.
        Intent tapped = shadowOf(notice.contentIntent).getSavedIntent();
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, tapped).setup().get();
        Intent[] main = new Intent[1];
        // The array cell lets the lambda both poll and keep the popped intent; the splash routes
        // asynchronously, so a single read could find nothing.
        LoginSteps.await(() -> (main[0] = shadowOf(splash).getNextStartedActivity()) != null, "the main screen");
        // The main-screen intent selects tab index 1.
        assertEquals(1, main[0].getIntExtra("index", 0));

        // Starting the main screen with that intent must forward it to the topics list named by
        // the push content.
        ActivityController<MainActivity> opened = Robolectric.buildActivity(MainActivity.class, main[0]).setup();
        assertEquals(TopicAllActivity.class.getName(),
                shadowOf(opened.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noticeWithOwnTaskOnTopButAppCachedNotifies() {
        // Since Android 5 the task list holds only the app's own tasks; its process decides.
        LoginSteps.loginAs(9021);
        // The app's own activity on top makes the task list read as foreground; the cached process
        // set below for the package still counts as background, and exactly one notification must
        // appear.
        ActivityManager.RunningTaskInfo own = new ActivityManager.RunningTaskInfo();
        own.topActivity = new ComponentName(app, MainActivity.class);
        ActivityManager.RunningAppProcessInfo process = new ActivityManager.RunningAppProcessInfo();
        process.processName = app.getPackageName();
        process.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;
        ShadowActivityManager am =
                shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE));
        am.setTasks(Collections.singletonList(own));
        am.setProcesses(Collections.singletonList(process));

        push("Notice", new Count().setKey("news.enter.topics").setType(CountType.CountType_Dot)
                .setValue("1").setContent("yxy://newsCategoryList"));
        NotificationManager notifications =
                (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
    }

    /** Sends a push as the push service delivers it: customContent [{key: base64(Count)}]. */
    private void push(String kind, Count count) {
        // encode returns a ByteBuffer; copying its remaining bytes gives exactly the payload that
        // gets base64-encoded.
        ByteBuffer encoded = ThriftCodec.encode(count);
        byte[] bytes = new byte[encoded.remaining()];
        encoded.get(bytes);
        // The kind (Msg or Notice) becomes the JSON key and the base64 Count its value, inside a
        // one-element array.
        String custom = "[{\"" + kind + "\":\"" + Base64.getEncoder().encodeToString(bytes) + "\"}]";
        app.sendBroadcast(new Intent(XGPushBaseReceiver.ACTION_PUSH_MESSAGE)
                .putExtra(XGPushBaseReceiver.EXTRA_TITLE, "新话题")
                .putExtra(XGPushBaseReceiver.EXTRA_CONTENT, "有新的话题")
                .putExtra(XGPushBaseReceiver.EXTRA_CUSTOM_CONTENT, custom));
        // Blocks until the receiver has decoded and stored the count, so callers can assert on its
        // effects at once.
        LoginSteps.await(() -> CountBean.getCount(count.getKey()).isPresent(), "the push");
    }
}
