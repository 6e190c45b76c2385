package com.qualatec.cloudcampus.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import backend.BackendServer;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.account.LoginSteps;
import com.qualatec.cloudcampus.net.NetConfig2;
import com.qualatec.cloudcampus.ui.LoginServersRule;
import com.qualatec.cloudcampus.ui.MainActivity;
import com.qualatec.cloudcampus.ui.me.BindingPhoneNumberActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 16: told that the login expired or that the account logged in elsewhere, then logged out. */
@RunWith(RobolectricTestRunner.class)
public class AppUtilsTest {
    @Rule
    public LoginServersRule servers = new LoginServersRule();

    @Test
    public void refusedTokenAsksToLogInAgain() throws Exception {
        LoginSteps.loginAs(9021);
        // The server restarts and no longer knows the session.
        servers.server.stop();
        servers.server = BackendServer.start();
        NetConfig2.setServerAddress(servers.server.address());

        Activity screen = Robolectric.buildActivity(BindingPhoneNumberActivity.class).setup().get();
        screen.findViewById(R.id.btn_bind_getauth).performClick();
        LoginSteps.await(() -> ShadowDialog.getLatestDialog() != null, "the expired-login dialog");
        confirm(R.string.error_account_expire);

        assertFalse(AccountManager.getInstance().isLoggedIn());
        assertEquals("com.qualatec.szyxy.action.login", shadowOf(screen).getNextStartedActivity().getAction());
    }

    @Test
    public void loginElsewhereAsksToLogInAgain() throws Exception {
        LoginSteps.loginAs(9021);
        Intent conflict = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class)
                .putExtra("conflict", true);
        Activity main = Robolectric.buildActivity(MainActivity.class, conflict).setup().get();
        confirm(R.string.error_chat_account_expire);

        assertFalse(AccountManager.getInstance().isLoggedIn());
        assertEquals("com.qualatec.szyxy.action.login", shadowOf(main).getNextStartedActivity().getAction());
    }

    private static void confirm(int message) throws InterruptedException {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(RuntimeEnvironment.getApplication().getString(message),
                dialog.getContentView().getText().toString());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
