/*
 * Tests the login screen against the login service that LoginServersRule runs, with each test
 * starting logged out. A correct password opens the main screen and stores the account. Three
 * wrong passwords in a row bring up the picture code, which the test reads back from the service
 * for its session before logging in. A saved login makes the screen fill in the name and open the
 * main screen with no click.
 */
package com.qualatec.cloudcampus.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.account.LoginSteps;
import com.qualatec.cloudcampus.ui.me.UploadAvatarActivity;
import com.qualatec.twlogin.TWLoginManager;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 4-5: logging in by account name and password through the login SDK, and again by token. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @Rule
    public LoginServersRule servers = new LoginServersRule();

    @Test
    public void passwordLoginOpensMain() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.edit_login_username)).setText("parent1");
        ((EditText) login.findViewById(R.id.edit_login_password)).setText("123456");
        login.findViewById(R.id.btn_login).performClick();

        assertEquals(MainActivity.class.getName(),
                LoginServersRule.nextStarted(login).getComponent().getClassName());
        // The account manager must now hold the user id that the service returned for this
        // account.
        assertEquals(21, AccountManager.getInstance().getUserId());
        assertEquals("parent1", AccountManager.getInstance().getLoginInfos().get(0).accountName);
    }

    @Test
    public void thirdWrongPasswordAsksForThePictureCode() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText password = login.findViewById(R.id.edit_login_password);
        View codeLayout = login.findViewById(R.id.login_validate_layout);
        ((EditText) login.findViewById(R.id.edit_login_username)).setText("teacher1");
        // The first two refusals clear the password and keep the code layout hidden; waiting on
        // the empty field marks each refusal's arrival.
        for (int i = 0; i < 2; i++) {
            password.setText("wrong1");
            login.findViewById(R.id.btn_login).performClick();
            LoginSteps.await(() -> password.length() == 0, "the refusal");
            assertEquals(View.GONE, codeLayout.getVisibility());
        }
        password.setText("wrong1");
        login.findViewById(R.id.btn_login).performClick();
        // The third refusal shows the code layout with a loaded image.
        LoginSteps.await(() -> codeLayout.getVisibility() == View.VISIBLE, "the picture code");
        assertNotNull(((ImageView) login.findViewById(R.id.img_validateCode)).getDrawable());

        // The SDK's validate session is the key the service uses for its code, so the test can
        // type the right one.
        String session = TWLoginManager.getCurrentLoginInfo().validateSession;
        ((TextView) login.findViewById(R.id.edit_login_validate))
                .setText(servers.loginService.captchaCode(session));
        password.setText("123456");
        login.findViewById(R.id.btn_login).performClick();
        // This account's successful login leads to the avatar upload screen rather than the main
        // screen.
        assertEquals(UploadAvatarActivity.class.getName(),
                LoginServersRule.nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void savedTokenLogsInAgainByItself() throws Exception {
        // The earlier login leaves saved credentials, so setup alone logs in again.
        LoginSteps.loginAs(9021);

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertEquals("parent1",
                ((EditText) login.findViewById(R.id.edit_login_username)).getText().toString());
        assertEquals(MainActivity.class.getName(),
                LoginServersRule.nextStarted(login).getComponent().getClassName());
        assertTrue(AccountManager.getInstance().isLoggedIn());
    }
}
