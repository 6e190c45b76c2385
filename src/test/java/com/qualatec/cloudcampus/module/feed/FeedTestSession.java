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

import org.junit.rules.ExternalResource;

/**
 * For the feed's and home tab's job tests (a rule): the stand-in backend on loopback with a user
 * logged in by partner id as the szyxy login screen does, and a bounded wait that runs the main
 * looper.
 */
public final class FeedTestSession extends ExternalResource {
    public static final long PARENT = 9021L;
    public static final long TEACHER = 9011L;

    private final long partnerId;
    public BackendServer backend;

    public FeedTestSession(long partnerId) {
        this.partnerId = partnerId;
    }

    @Override
    protected void before() throws Throwable {
        backend = BackendServer.start();
        NetConfig2.setServerAddress(backend.address());
        logIn(partnerId);
    }

    @Override
    protected void after() {
        backend.stop();
    }

    /** Logs the partner's user in, on a device as fresh as a new install. */
    public void logIn(long partnerId) throws InterruptedException {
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
