package com.qualatec.cloudcampus.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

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

/** Job 15: logging out from the profile screen; the saved login keeps no token. */
@RunWith(RobolectricTestRunner.class)
public class UserDetailsActivityTest {
    @Rule
    public LoginServersRule servers = new LoginServersRule();

    @Test
    public void logoutChoiceOpensLogin() throws Exception {
        LoginSteps.loginAs(9011);
        UserDetailsActivity details = Robolectric.buildActivity(UserDetailsActivity.class).setup().get();
        details.findViewById(R.id.item_exitlogin).performClick();

        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(1, dialog.getListView().getAdapter().getCount());
        dialog.getListView().performItemClick(null, 0, 0);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(AccountManager.getInstance().isLoggedIn());
        assertEquals("", AccountManager.getInstance().getLoginInfos().get(0).token);
        assertEquals("com.qualatec.szyxy.action.login",
                shadowOf(details).getNextStartedActivity().getAction());
        assertTrue(details.isFinishing());
    }
}
