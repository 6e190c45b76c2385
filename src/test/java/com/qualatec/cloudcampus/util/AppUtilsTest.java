/*
 * Logs in, then swaps the backend for a freshly started server that does not know the session, and
 * points BackendConfig at it. A request sent from BindingPhoneNumberActivity's get-code button
 * must then raise a dialog with the account-expired text. Confirming that dialog must log the
 * account out and start the login action.
 */
package com.qualatec.cloudcampus.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import backend.BackendServer;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.account.BackendRule;
import com.qualatec.cloudcampus.account.LoginSteps;
import com.qualatec.cloudcampus.net.BackendConfig;
import com.qualatec.cloudcampus.ui.me.BindingPhoneNumberActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 16: told that the login expired, then logged out (the login elsewhere: MainActivityTest).
 */
@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
    @Rule
    public BackendRule backend = new BackendRule();

    @Test
    public void refusedTokenAsksToLogInAgain() throws Exception {
        LoginSteps.loginAs(9021);
        // The server restarts and no longer knows the session.
        backend.server.stop();
        // The rule's field is replaced, so anything that later reads backend.server gets the
        // running server, not the stopped one.
        backend.server = BackendServer.start();
        // The app is repointed because the new server reports its own address.
        BackendConfig.setServerAddress(backend.server.address());

        Activity screen = Robolectric.buildActivity(BindingPhoneNumberActivity.class).setup().get();
        screen.findViewById(R.id.btn_bind_getauth).performClick();
        // The refusal comes back asynchronously, so the test waits until some dialog exists before
        // casting it to MaterialDialog.
        LoginSteps.await(() -> ShadowDialog.getLatestDialog() != null, "the expired-login dialog");
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(screen.getString(R.string.error_account_expire),
                dialog.getContentView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        // Runs the logout work posted by the positive button before the login state is checked.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(AccountManager.getInstance().isLoggedIn());
        assertEquals("com.qualatec.szyxy.action.login", shadowOf(screen).getNextStartedActivity().getAction());
    }
}
