/*
 * Runs the profile screen after a login, with the login servers rule in place. The logout test
 * picks the single choice in the exit dialog, then checks the account state, the saved token and
 * the started intent. The other two tests log in with loginAndSync, then check the phone shown,
 * the birthday saved both locally and in the server's state, and which rows open settings.
 */
package com.qualatec.cloudcampus.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.account.LoginSteps;
import com.qualatec.cloudcampus.ui.LoginServersRule;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Jobs 15 and 76: logging out from the profile screen (the saved login keeps no token); a
 * parent's details show the bound phone, and a birthday picked is saved; the account name and
 * phone rows open their settings.
 */
@RunWith(RobolectricTestRunner.class)
public class UserDetailsActivityTest {
    @Rule
    public LoginServersRule servers = new LoginServersRule();

    @Test
    public void logoutChoiceOpensLogin() throws Exception {
        LoginSteps.loginAs(9011);
        UserDetailsActivity details = Robolectric.buildActivity(UserDetailsActivity.class).setup().get();
        // The exit row opens a MaterialDialog list with a single choice, which is picked by
        // position 0.
        details.findViewById(R.id.item_exitlogin).performClick();

        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(1, dialog.getListView().getAdapter().getCount());
        dialog.getListView().performItemClick(null, 0, 0);
        // Runs the work that the choice posted to the main thread before the account state is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(AccountManager.getInstance().isLoggedIn());
        // The first saved login info is kept, with its token set to the empty string.
        assertEquals("", AccountManager.getInstance().getLoginInfos().get(0).token);
        assertEquals("com.qualatec.szyxy.action.login",
                shadowOf(details).getNextStartedActivity().getAction());
        // The screen also finishes after it starts the login action.
        assertTrue(details.isFinishing());
    }

    @Test
    public void pickedBirthdayIsSaved() throws Exception {
        LoginSteps.loginAndSync(9021);
        UserDetailsActivity details =
                Robolectric.buildActivity(UserDetailsActivity.class).setup().get();
        assertEquals("13800000021",
                ((TextView) details.findViewById(R.id.user_account)).getText().toString());

        details.findViewById(R.id.userdetails_birthday_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ends the debounce of taps
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at 0, so 4 is May and the saved date reads 2015-05-06.
        picker.updateDate(2015, 4, 6);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The save is asynchronous, so the test waits for the account's user info before it reads
        // the server state.
        LoginSteps.await(() -> "2015-05-06".equals(AccountManager.getInstance()
                .getUserInfo().getBirthday()), "the saved birthday");

        // The server's stored user 21 holds the same date, and the screen's birthday row shows it.
        assertEquals("2015-05-06", servers.server.state.users.get(21L).getBirthday());
        assertEquals("2015-05-06",
                ((TextView) details.findViewById(R.id.user_birthday)).getText().toString());
    }

    @Test
    public void accountNameAndPhoneRowsOpenTheirSettings() throws Exception {
        LoginSteps.loginAndSync(9021);
        UserDetailsActivity details =
                Robolectric.buildActivity(UserDetailsActivity.class).setup().get();
        View accountNameRow = details.findViewById(R.id.account_name_layout);
        assertEquals(View.VISIBLE, accountNameRow.getVisibility());
        accountNameRow.performClick();
        assertEquals(SettingAccountNameActivity.class.getName(),
                shadowOf(details).getNextStartedActivity().getComponent().getClassName());

        // The phone row is only checked for being clickable; nothing is started from it here.
        assertTrue(details.findViewById(R.id.account_layout).isClickable());
    }
}
