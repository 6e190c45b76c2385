/*
 * Registers accounts against LoginServersRule. The first test requests an SMS code and waits for
 * the waiting toast. It then submits the code with a password and nickname, and expects the splash
 * screen next and the account in the server state. Logging in with the new account must then fail:
 * a dialog shows, the toast combines the invalid-package message with its return code, and no
 * session remains. The second test uses the phone of an existing account. It expects the code
 * field cleared, a dialog shown, no screen started and the account count unchanged.
 */
package com.qualatec.cloudcampus.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.account.LoginSteps;
import com.qualatec.cloudcampus.module.splash.SplashScreenActivity;
import com.qualatec.cloudcampus.ui.LoginActivity;
import com.qualatec.cloudcampus.ui.LoginServersRule;
import com.qualatec.thrift.common.RetCode;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 8: registering an account by phone number with the SMS code sent to it; the phone of an
 * existing account is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterActivtyTest {
    @Rule
    public LoginServersRule servers = new LoginServersRule();

    @Test
    public void smsCodeRegistersThePhoneAndRestarts() throws Exception {
        RegisterActivty register = Robolectric.buildActivity(RegisterActivty.class).setup().get();
        ((EditText) register.findViewById(R.id.edit_register_phoneNumber)).setText("13900000001");
        register.findViewById(R.id.btn_register_getauth).performClick();
        // The wait is on the toast, not on the stored code, and the code is read right after, so
        // it must be in the server state by the time the toast shows.
        LoginSteps.await(() -> "请等待短信...".equals(ShadowToast.getTextOfLatestToast()), "the SMS toast");

        ((EditText) register.findViewById(R.id.edit_register_authnumber))
                .setText(servers.server.state.smsCodes.get("13900000001"));
        ((EditText) register.findViewById(R.id.edit_register_password)).setText("abc123");
        ((EditText) register.findViewById(R.id.edit_register_nickname)).setText("小明妈妈");
        register.findViewById(R.id.btn_register_next).performClick();

        Intent next = LoginServersRule.nextStarted(register);
        assertEquals(SplashScreenActivity.class.getName(), next.getComponent().getClassName());
        // account looks up the new account by phone in the server state.
        assertNotNull(servers.server.state.account("13900000001"));

        // The new account has no user at the school yet: the login ends in the app's message.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_login_username)).setText("13900000001");
        ((EditText) login.findViewById(R.id.edit_login_password)).setText("abc123");
        login.findViewById(R.id.btn_login).performClick();
        // The expected toast joins the localized message and the numeric return code with a colon
        // and a space.
        String message = login.getString(R.string.retcode_invalid_pkg_error) + ": "
                + RetCode.RetCode_InvalidPage_Error.getValue();
        // A showing dialog and the exact toast text must hold together on the same poll.
        LoginSteps.await(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing()
                && message.equals(ShadowToast.getTextOfLatestToast()), "the refusal");
        assertFalse(AccountManager.getInstance().isLoggedIn());
    }

    @Test
    public void phoneOfAnAccountIsRefused() throws Exception {
        // The account count is taken before anything runs, so the last assertion can show no
        // account was added.
        int accounts = servers.server.state.accounts.size();
        RegisterActivty register = Robolectric.buildActivity(RegisterActivty.class).setup().get();
        ((EditText) register.findViewById(R.id.edit_register_phoneNumber)).setText("13800000011");
        register.findViewById(R.id.btn_register_getauth).performClick();
        LoginSteps.await(() -> servers.server.state.smsCodes.get("13800000011") != null, "the SMS code");

        EditText code = register.findViewById(R.id.edit_register_authnumber);
        code.setText(servers.server.state.smsCodes.get("13800000011"));
        ((EditText) register.findViewById(R.id.edit_register_password)).setText("abc123");
        ((EditText) register.findViewById(R.id.edit_register_nickname)).setText("李老师");
        register.findViewById(R.id.btn_register_next).performClick();

        // The refusal empties the code field, and that is what the wait watches, since no screen
        // starts to wait on.
        LoginSteps.await(() -> code.length() == 0, "the refusal");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Null means the screen started nothing.
        assertNull(shadowOf(register).getNextStartedActivity());
        assertEquals(accounts, servers.server.state.accounts.size());
    }
}
