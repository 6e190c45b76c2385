package com.qualatec.szyxy.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import backend.BackendServer;

import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.net.NetConfig2;
import com.qualatec.cloudcampus.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Job 7: the partner front-end logs in by the partner's user id it is started with. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = BackendServer.start();
        NetConfig2.setServerAddress(backend.address());
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void partnerIdLogsInAndOpensMain() throws Exception {
        Intent start = new Intent().putExtra("id", 9021L);
        ActivityController<LoginActivity> controller =
                Robolectric.buildActivity(LoginActivity.class, start).setup();

        Intent next = null;
        for (long end = System.currentTimeMillis() + 10000; next == null && System.currentTimeMillis() < end; ) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            next = shadowOf(controller.get()).getNextStartedActivity();
        }
        assertNotNull(next);
        assertTrue(AccountManager.getInstance().isLoggedIn());
        assertEquals(21, AccountManager.getInstance().getUserId());
        assertTrue(controller.get().isFinishing());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
