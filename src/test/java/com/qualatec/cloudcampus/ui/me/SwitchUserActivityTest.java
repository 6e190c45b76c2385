/*
 * After a login with two users, SwitchUserActivity must list both. Tapping the second user must
 * make it current and start MainActivity with an index extra.
 */
package com.qualatec.cloudcampus.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.account.LoginSteps;
import com.qualatec.cloudcampus.ui.LoginServersRule;
import com.qualatec.cloudcampus.ui.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 14: a parent of two children switches to the other child's user. */
@RunWith(RobolectricTestRunner.class)
public class SwitchUserActivityTest {
    @Rule
    public LoginServersRule servers = new LoginServersRule();

    @Test
    public void tappedUserBecomesCurrent() throws Exception {
        LoginSteps.loginAs(9021);
        SwitchUserActivity switcher = Robolectric.buildActivity(SwitchUserActivity.class).setup().get();
        ListView list = switcher.findViewById(R.id.switch_user_list);
        // populateItems makes the shadow ListView create its child views, so getChildAt works
        // without a layout pass.
        shadowOf(list).populateItems();
        // One child per user, two in all.
        assertEquals(2, list.getChildCount());
        TextView second = list.getChildAt(1).findViewById(R.id.tv_choose_class);
        assertTrue(second.getText().toString().startsWith("王小红家长"));

        // The tap goes to the layout inside the row, not to the row itself.
        list.getChildAt(1).findViewById(R.id.ll_item_choose_class).performClick();
        Intent next = LoginServersRule.nextStarted(switcher);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // The index extra must be 3; -1 as the default makes a missing extra fail the check.
        assertEquals(3, next.getIntExtra("index", -1));
        // The current user id is now 22.
        assertEquals(22, AccountManager.getInstance().getUserId());
    }
}
