/*
 * Helpers that log in at the backend by partner id through AccountManager, and a bounded wait that
 * drives the main looper. loginAs initialises the application, starts the login and waits until
 * the success callback sets a flag. loginAndSync also waits until ConfigUpdater reports every
 * UpdateType as updated. All of this runs on the test thread, which idles the main looper itself,
 * so callbacks posted there run inside await.
 */
package com.qualatec.cloudcampus.account;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.qualatec.cloudcampus.MainApplication;
import com.qualatec.cloudcampus.account.config.ConfigUpdater;
import com.qualatec.thrift.cloudcampus.UpdateType;

import java.util.function.BooleanSupplier;

/** Steps the job tests share: a partner-id login as the app makes it, and a bounded wait. */
public final class LoginSteps {
    /**
     * Static helpers only; the class is never instantiated.
     */
    private LoginSteps() {
    }

    /** Logs in by a partner id of the seed (9011 teacher, 9021 parent) at the stand-in backend. */
    public static void loginAs(long partnerId) {
        // A login starts from a screen, and every screen starts the app's services first.
        MainApplication.getApplication().init();
        // A one-element array, because the anonymous callback can only capture effectively final
        // locals but must still set the flag.
        final boolean[] done = new boolean[1];
        AccountManager.getInstance().login(new LoginCallback() {
            @Override
            public void onSuccess(boolean firstLogin) {
                done[0] = true;
            }

            @Override
            public void onFailure(String errMsg, int code) {
                // A failed login throws with the backend's message and code, which tells more than
                // a timeout would.
                throw new AssertionError("login failed: " + errMsg + " " + code);
            }
        }, partnerId);
        // Fails with "timed out waiting for login" if success has not arrived within 10 s.
        await(() -> done[0], "login");
    }

    /**
     * Logs in as loginAs does and waits for the config sync the login starts, so that none of its
     * answers reaches a later test.
     */
    public static void loginAndSync(long partnerId) {
        loginAs(partnerId);
        // True only when every UpdateType value reports hasUpdated. One type never synced keeps
        // the wait going until the 10 s deadline.
        await(() -> {
            for (UpdateType type : UpdateType.values()) {
                if (!ConfigUpdater.hasUpdated(type)) {
                    return false;
                }
            }
            return true;
        }, "the login's config sync");
    }

    /** Runs the main looper until the condition holds, for at most 10 s. */
    public static void await(BooleanSupplier condition, String what) {
        // Wall-clock deadline. Each round idles the looper, checks the condition and sleeps 20 ms.
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; ) {
            // Idling first lets work that background threads posted to the main looper run before
            // the condition is read.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt becomes a test failure instead of a checked exception in the
                // callers' signatures.
                throw new AssertionError(e);
            }
        }
        // One last check after the deadline, so a condition that became true during the final
        // sleep still passes. Otherwise the message names what, e.g. "timed out waiting for the
        // sync".
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }
}
