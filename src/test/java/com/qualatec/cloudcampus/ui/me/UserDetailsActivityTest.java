package com.qualatec.cloudcampus.ui.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.account.BackendRule;
import com.qualatec.cloudcampus.account.LoginSteps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 76: a parent's details show the bound phone, and a birthday picked is saved. */
@RunWith(RobolectricTestRunner.class)
public class UserDetailsActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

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
        picker.updateDate(2015, 4, 6);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        LoginSteps.await(() -> "2015-05-06".equals(AccountManager.getInstance()
                .getUserInfo().getBirthday()), "the saved birthday");

        assertEquals("2015-05-06", backend.server.state.users.get(21L).getBirthday());
        assertEquals("2015-05-06",
                ((TextView) details.findViewById(R.id.user_birthday)).getText().toString());
    }
}
