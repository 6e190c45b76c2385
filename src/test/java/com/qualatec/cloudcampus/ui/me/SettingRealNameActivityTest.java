/*
 * Two checks of SettingRealNameActivity after a login and sync. In the first, a valid name is
 * saved both in the backend's user with id 21 and in AccountManager, and the screen finishing
 * marks the save as done. In the second, a name with a digit leaves the save button disabled.
 */
package com.qualatec.cloudcampus.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.Button;
import android.widget.EditText;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.account.BackendRule;
import com.qualatec.cloudcampus.account.LoginSteps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 76: a new name entered on the real-name screen becomes the user's nickname. */
@RunWith(RobolectricTestRunner.class)
public class SettingRealNameActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void nameIsSavedOnServerAndLocally() throws Exception {
        LoginSteps.loginAndSync(9021);
        SettingRealNameActivity screen =
                Robolectric.buildActivity(SettingRealNameActivity.class).setup().get();
        EditText input = screen.findViewById(R.id.edit_real_name);
        Button save = screen.findViewById(R.id.btn_real_name);

        input.setText("王大明");
        save.performClick();
        // Finishing is the only signal awaited, so both assertions below assume the server and
        // local copies were updated before the screen closed.
        LoginSteps.await(screen::isFinishing, "the saved name");

        assertEquals("王大明", backend.server.state.users.get(21L).getNickName());
        assertEquals("王大明", AccountManager.getInstance().getNickName());
    }

    @Test
    public void nameWithDigitsCannotBeSent() throws Exception {
        LoginSteps.loginAndSync(9021);
        SettingRealNameActivity screen =
                Robolectric.buildActivity(SettingRealNameActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.edit_real_name)).setText("王2明");
        // setText alone must disable the button, so the check runs on text change with no click.
        assertFalse(screen.findViewById(R.id.btn_real_name).isEnabled());
    }
}
