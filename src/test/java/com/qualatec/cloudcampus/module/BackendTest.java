package com.qualatec.cloudcampus.module;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendServer;

import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.account.LoginCallback;
import com.qualatec.cloudcampus.net.NetConfig2;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;

/**
 * Base of the job tests that run against the stand-in backend: starts it on loopback, logs in as
 * the app does (by partner id: 9011 teacher, 9021 parent) and waits for the app's threads.
 */
public abstract class BackendTest {
    protected BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start();
        NetConfig2.setServerAddress(backend.address());
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    protected void login(long partnerId) {
        // The account manager outlives a test, so the answer of this login is awaited.
        final String[] failure = new String[1];
        final boolean[] done = new boolean[1];
        AccountManager.getInstance().login(new LoginCallback() {
            @Override
            public void onSuccess(boolean firstLogin) {
                done[0] = true;
            }

            @Override
            public void onFailure(String errMsg, int code) {
                failure[0] = code + " " + errMsg;
                done[0] = true;
            }
        }, partnerId);
        waitFor(() -> done[0]);
        assertNull("login failed", failure[0]);
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
