package com.qualatec.cloudcampus.module.feed;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendServer;

import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.account.LoginCallback;
import com.qualatec.cloudcampus.data.CampusDataStore;
import com.qualatec.cloudcampus.data.bean.CommonPageContextBean;
import com.qualatec.cloudcampus.module.feed.bean.AmusementBean;
import com.qualatec.cloudcampus.module.feed.bean.AmusementFeedBean;
import com.qualatec.cloudcampus.module.feed.bean.AmusementStaticsBean;
import com.qualatec.cloudcampus.module.feed.bean.FeedBean;
import com.qualatec.cloudcampus.module.feed.bean.GrowRecordBean;
import com.qualatec.cloudcampus.module.feed.bean.MiniFeedBean;
import com.qualatec.cloudcampus.module.feed.task.FeedTask;
import com.qualatec.cloudcampus.module.plugin.MainPluginBean;
import com.qualatec.cloudcampus.module.push.CountBean;
import com.qualatec.cloudcampus.net.NetConfig2;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

/**
 * For the feed's and home tab's job tests: the stand-in backend on loopback with a user logged in
 * by partner id as the szyxy login screen does, and a bounded wait that runs the main looper.
 */
public final class FeedTestSession {
    public static final long PARENT = 9021L;
    public static final long TEACHER = 9011L;

    private FeedTestSession() {
    }

    /** Starts the backend, points the app at it and logs the partner's user in. */
    public static BackendServer start(long partnerId) throws Exception {
        BackendServer backend = BackendServer.start();
        NetConfig2.setServerAddress(backend.address());
        AtomicBoolean answered = new AtomicBoolean();
        AccountManager.getInstance().login(new LoginCallback() {
            @Override
            public void onSuccess(boolean firstLogin) {
                answered.set(true);
            }

            @Override
            public void onFailure(String errMsg, int code) {
                answered.set(true);
            }
        }, partnerId);
        waitUntil(answered::get);
        assertTrue("logged in", AccountManager.getInstance().isLoggedIn());
        // The test sandbox keeps the app's database helpers from test to test: start as a fresh
        // install would.
        for (Class<?> table : new Class<?>[]{FeedBean.class, FeedTask.class, GrowRecordBean.class,
                MiniFeedBean.class, CommonPageContextBean.class, CountBean.class,
                MainPluginBean.class, AmusementBean.class, AmusementFeedBean.class,
                AmusementStaticsBean.class}) {
            CampusDataStore.getInstance().clearTable(table);
        }
        CountBean.clearAll();
        return backend;
    }

    /** Runs the main looper until the condition holds or 10 s have passed. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000;
                !condition.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
