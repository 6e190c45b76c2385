/*
 * Extends BackendRule with the login service, started on the backend's own state so both see the
 * same accounts. It adds two static helpers: sdkLogin, which runs a login through the SDK and
 * waits for its callback, and nextStarted, which polls for the next activity started.
 */
package com.qualatec.cloudcampus.ui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import backend.LoginService;

import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.account.BackendRule;
import com.qualatec.cloudcampus.account.LoginSteps;
import com.qualatec.cloudcampus.net.BackendConfig;
import com.qualatec.twlogin.ITWLoginListener;
import com.qualatec.twlogin.TWLoginManager;

/**
 * The stand-in backend and, on the port the app's setting names (8081), the login service on the
 * same state, for the account jobs' tests; each test starts and ends logged out.
 */
public class LoginServersRule extends BackendRule {
    public LoginService loginService;

    @Override
    protected void before() throws Throwable {
        // The account manager and its database outlive a test: each test starts logged out.
        AccountManager.getInstance().logout();
        super.before();
        // Started after super.before, which provides server.state.
        loginService = LoginService.start(server.state, BackendConfig.APP_KEY, 8081);
    }

    @Override
    protected void after() {
        // Runs what the last click left queued (its debounce reset), which outlives the test.
        shadowOf(Looper.getMainLooper()).idle();
        // The login service stops before the backend whose state it shares.
        loginService.stop();
        super.after();
    }

    /** The login SDK's answer to a login with this name and password: 0 or the failure code. */
    public static int sdkLogin(String accountName, String password) {
        // The one-cell array lets the callbacks record the answer; null means no callback has come
        // yet.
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
        LoginSteps.await(() -> code[0] != null, "the login service's answer");
        return code[0];
    }

    /** The next activity the given one starts, waited for as {@link LoginSteps#await} waits. */
    public static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        // Assigning inside the condition keeps the popped intent, since a second read would return
        // the one after it.
        LoginSteps.await(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null,
                "the next screen");
        return next[0];
    }
}
