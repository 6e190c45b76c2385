package com.qualatec.cloudcampus.ui.me;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendServer;

import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.account.LoginCallback;
import com.qualatec.cloudcampus.net.NetConfig2;

import java.util.function.BooleanSupplier;

/**
 * The stand-in backend on loopback with a user logged in as the partner front-end does it (by the
 * partner's user id), for the profile area's job tests.
 */
public final class LoggedInBackend {
    public final BackendServer server;

    private LoggedInBackend(BackendServer server) {
        this.server = server;
    }

    /** Starts the backend and logs in the seed's user with that partner id (9011, 9021). */
    public static LoggedInBackend login(long partnerId) throws Exception {
        BackendServer server = BackendServer.start();
        NetConfig2.setServerAddress(server.address());
        boolean[] done = new boolean[1];
        AccountManager.getInstance().login(new LoginCallback() {
            @Override
            public void onSuccess(boolean firstLogin) {
                done[0] = true;
            }

            @Override
            public void onFailure(String errMsg, int code) {
                throw new AssertionError("login failed: " + errMsg);
            }
        }, partnerId);
        waitUntil(() -> done[0]);
        return new LoggedInBackend(server);
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; !condition.getAsBoolean(); ) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Runs what the test left queued (e.g. the end of a tap's debounce); stops the backend. */
    public void stop() {
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }
}
