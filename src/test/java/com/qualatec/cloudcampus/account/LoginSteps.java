package com.qualatec.cloudcampus.account;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/** Steps the job tests share: a partner-id login as the app makes it, and a bounded wait. */
public final class LoginSteps {
    private LoginSteps() {
    }

    /** Logs in by a partner id of the seed (9011 teacher, 9021 parent) at the stand-in backend. */
    public static void loginAs(long partnerId) {
        final boolean[] done = new boolean[1];
        AccountManager.getInstance().login(new LoginCallback() {
            @Override
            public void onSuccess(boolean firstLogin) {
                done[0] = true;
            }

            @Override
            public void onFailure(String errMsg, int code) {
                throw new AssertionError("login failed: " + errMsg + " " + code);
            }
        }, partnerId);
        await(() -> done[0], "login");
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    public static void await(BooleanSupplier condition, String what) {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }
}
