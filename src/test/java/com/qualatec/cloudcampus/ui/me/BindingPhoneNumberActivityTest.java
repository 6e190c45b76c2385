/*
 * Checks phone binding against the servers of LoginServersRule, whose state exposes the SMS codes
 * it issued and its stored users. The right-code test starts the screen with the hasRightBtn and
 * toActivityClazz extras. It asks for a code, reads it back from the server state, and submits it.
 * The wrong-code test submits a bad code and expects a refusal dialog with nothing changed. Both
 * wait for the code to appear in the server state before typing, since the request completes
 * later.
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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Job 12: binding a phone number with the SMS code sent to it, then going on to the avatar; a wrong
 * code binds nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class BindingPhoneNumberActivityTest {
    @Rule
    public LoginServersRule servers = new LoginServersRule();

    @Test
    public void smsCodeBindsTheNumber() throws Exception {
        LoginSteps.loginAs(9011);
        // toActivityClazz names the screen to continue to; the next started intent is checked
        // against it below.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), BindingPhoneNumberActivity.class)
                .putExtra("hasRightBtn", true).putExtra("toActivityClazz", UploadAvatarActivity.class);
        BindingPhoneNumberActivity bind =
                Robolectric.buildActivity(BindingPhoneNumberActivity.class, start).setup().get();
        ((EditText) bind.findViewById(R.id.edit_bind_phoneNumber)).setText("13900000002");
        bind.findViewById(R.id.btn_bind_getauth).performClick();
        // The code is looked up by the number it was sent to; waiting avoids reading null before
        // the request lands.
        LoginSteps.await(() -> servers.server.state.smsCodes.get("13900000002") != null, "the SMS code");

        ((EditText) bind.findViewById(R.id.edit_bind_number))
                .setText(servers.server.state.smsCodes.get("13900000002"));
        bind.findViewById(R.id.btn_bind_next).performClick();

        // The bind is complete only when the screen moves on, so the next started intent must name
        // the avatar screen.
        Intent next = LoginServersRule.nextStarted(bind);
        assertEquals(UploadAvatarActivity.class.getName(), next.getComponent().getClassName());
        // Both the local account and the server's user with id 11 must hold the new number, so a
        // bind that updates only one side fails.
        assertEquals("13900000002", AccountManager.getInstance().getUserInfo().getMobilePhone());
        assertEquals("13900000002", servers.server.state.users.get(11L).getMobilePhone());
    }

    @Test
    public void wrongCodeBindsNothing() throws Exception {
        LoginSteps.loginAs(9011);
        BindingPhoneNumberActivity bind =
                Robolectric.buildActivity(BindingPhoneNumberActivity.class).setup().get();
        ((EditText) bind.findViewById(R.id.edit_bind_phoneNumber)).setText("13900000002");
        bind.findViewById(R.id.btn_bind_getauth).performClick();
        LoginSteps.await(() -> servers.server.state.smsCodes.get("13900000002") != null, "the SMS code");

        ((EditText) bind.findViewById(R.id.edit_bind_number)).setText("wrong");
        bind.findViewById(R.id.btn_bind_next).performClick();
        LoginSteps.await(() -> ShadowDialog.getLatestDialog() != null, "the refusal");
        // After the refusal dialog the previous number is still in place, locally and on the
        // server.
        assertEquals("13800000011", AccountManager.getInstance().getUserInfo().getMobilePhone());
        assertEquals("13800000011", servers.server.state.users.get(11L).getMobilePhone());
        // The screen stays open so another code can be entered.
        assertFalse(bind.isFinishing());
    }
}
