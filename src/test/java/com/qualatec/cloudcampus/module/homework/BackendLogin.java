package com.qualatec.cloudcampus.module.homework;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import backend.BackendServer;

import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.account.LoginCallback;
import com.qualatec.cloudcampus.net.NetConfig2;

import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;

/**
 * The stand-in backend on loopback for each test, where users log in as the partner front-end
 * logs them in (by partner id), for the homework and lesson tests.
 */
public class BackendLogin extends ExternalResource {
    public BackendServer backend;

    @Override
    protected void before() throws Exception {
        backend = BackendServer.start();
        NetConfig2.setServerAddress(backend.address());
    }

    @Override
    protected void after() {
        backend.stop();
    }

    /** Logs in the seed's user with this partner id (9011, 9021, ...). */
    public void as(long partnerId) throws InterruptedException {
        boolean[] done = new boolean[1];
        AccountManager.getInstance().login(new LoginCallback() {
            @Override
            public void onSuccess(boolean firstLogin) {
                done[0] = true;
            }

            @Override
            public void onFailure(String errMsg, int code) {
            }
        }, partnerId);
        assertTrue("logged in", await(() -> done[0]));
    }

    /** Runs the main looper until the condition holds or 10 s pass; whether it held. */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }
}
