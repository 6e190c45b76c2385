package com.qualatec.cloudcampus.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import backend.BackendServer;
import backend.LoginService;

import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.account.LoginCallback;
import com.qualatec.cloudcampus.net.NetConfig2;
import com.qualatec.twlogin.ITWLoginListener;
import com.qualatec.twlogin.TWLoginManager;

import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;

/**
 * The stand-in backend and, on the port the app's setting names (8081), the login service on the
 * same state, for the account jobs' tests; and the bounded wait those tests poll with.
 */
public class LoginServersRule extends ExternalResource {
    public BackendServer backend;
    public LoginService loginService;

    @Override
    protected void before() throws Exception {
        // The account manager and its database outlive a test: each test starts logged out.
        AccountManager.getInstance().logout();
        backend = BackendServer.start();
        NetConfig2.setServerAddress(backend.address());
        loginService = LoginService.start(backend.state, NetConfig2.APP_KEY, 8081);
    }

    @Override
    protected void after() {
        // Runs what the last click left queued (its debounce reset) and logs out: both outlive
        // the test.
        shadowOf(Looper.getMainLooper()).idle();
        AccountManager.getInstance().logout();
        loginService.stop();
        backend.stop();
    }

    /** Logs in as the app does for a partner's user id (9011 teacher, 9021 parent). */
    public static void loginAs(long partnerId) throws InterruptedException {
        boolean[] done = new boolean[1];
        AccountManager.getInstance().login(new LoginCallback() {
            @Override
            public void onSuccess(boolean firstLogin) {
                done[0] = true;
            }

            @Override
            public void onFailure(String errMsg, int code) {
                throw new AssertionError("login failed: " + code + " " + errMsg);
            }
        }, partnerId);
        if (!await(() -> done[0])) {
            throw new AssertionError("no login answer");
        }
    }

    /** The login SDK's answer to a login with this name and password: 0 or the failure code. */
    public static int sdkLogin(String accountName, String password) throws InterruptedException {
        Integer[] code = new Integer[1];
        TWLoginManager.login(new ITWLoginListener() {
            @Override
            public void onSuccess(Object obj) {
                code[0] = 0;
            }

            @Override
            public void onFailure(int retCode, String msg) {
                code[0] = retCode;
            }
        }, accountName, password, "");
        await(() -> code[0] != null);
        return code[0];
    }

    /** The next activity the given one starts, waited for as {@link #await} waits. */
    public static Intent nextStarted(Activity activity) throws InterruptedException {
        Intent[] next = new Intent[1];
        if (!await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null)) {
            throw new AssertionError("no activity started");
        }
        return next[0];
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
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
