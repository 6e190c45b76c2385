/*
 * Changes the logged-in account's password from the old to a new one on SettingPasswordAcivity. It
 * expects the login action to start, the session to end, and the SDK login helper to accept the
 * new password.
 */
package com.qualatec.cloudcampus.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.EditText;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.account.LoginSteps;
import com.qualatec.cloudcampus.ui.LoginServersRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 10: changing the password, after which the account logs in again with the new one. */
@RunWith(RobolectricTestRunner.class)
public class SettingPasswordAcivityTest {
    @Rule
    public LoginServersRule servers = new LoginServersRule();

    @Test
    public void changedPasswordLogsOutToLogin() throws Exception {
        LoginSteps.loginAs(9011);
        SettingPasswordAcivity setting =
                Robolectric.buildActivity(SettingPasswordAcivity.class).setup().get();
        ((EditText) setting.findViewById(R.id.edit_old_pwd)).setText("123456");
        ((EditText) setting.findViewById(R.id.edit_new_pwd)).setText("abc123");
        setting.findViewById(R.id.btn_sure_pwd).performClick();

        // The change must lead to the login action, not to any other screen.
        Intent next = LoginServersRule.nextStarted(setting);
        assertEquals("com.qualatec.szyxy.action.login", next.getAction());
        assertFalse(AccountManager.getInstance().isLoggedIn());
        // A 0 from the SDK login with the new password shows the change reached the server side.
        assertEquals(0, LoginServersRule.sdkLogin("teacher1", "abc123"));
    }
}
