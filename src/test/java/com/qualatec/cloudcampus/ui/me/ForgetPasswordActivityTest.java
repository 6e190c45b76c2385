/*
 * Resets a password against LoginServersRule from a logged-out start. The test requests an SMS
 * code for the account's phone, reads it from the server state, and submits it with a new
 * password. It then waits for the success toast. The screen must start the login action. Logging
 * in through the SDK helper must then fail with the old password and succeed with the new one.
 */
package com.qualatec.cloudcampus.ui.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.LoginSteps;
import com.qualatec.cloudcampus.ui.LoginServersRule;
import com.qualatec.twlogin.RetCode;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 9: resetting a forgotten password with an SMS code to the account's phone. */
@RunWith(RobolectricTestRunner.class)
public class ForgetPasswordActivityTest {
    @Rule
    public LoginServersRule servers = new LoginServersRule();

    @Test
    public void smsCodeSetsTheNewPassword() throws Exception {
        ForgetPasswordActivity forget =
                Robolectric.buildActivity(ForgetPasswordActivity.class).setup().get();
        ((EditText) forget.findViewById(R.id.edit_auth_phoneNumber)).setText("13800000011");
        forget.findViewById(R.id.btn_auth_getauth).performClick();
        // The code is read from the server state only after it is there; reading earlier gives
        // null.
        LoginSteps.await(() -> servers.server.state.smsCodes.get("13800000011") != null, "the SMS code");

        ((EditText) forget.findViewById(R.id.edit_authnumber))
                .setText(servers.server.state.smsCodes.get("13800000011"));
        ((EditText) forget.findViewById(R.id.edit_pwd)).setText("abc123");
        forget.findViewById(R.id.btn_auth_next).performClick();

        LoginSteps.await(() -> "找回密码成功".equals(ShadowToast.getTextOfLatestToast()), "the reset");
        assertEquals("com.qualatec.szyxy.action.login",
                shadowOf(forget).getNextStartedActivity().getAction());
        // The old password now gives RET_PWD_ERROR and the new one gives 0, so the change reached
        // the server side.
        assertEquals(RetCode.RET_PWD_ERROR, LoginServersRule.sdkLogin("teacher1", "123456"));
        assertEquals(0, LoginServersRule.sdkLogin("teacher1", "abc123"));
    }
}
