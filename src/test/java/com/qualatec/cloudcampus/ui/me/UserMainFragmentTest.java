/*
 * Opens MainActivity on tab index 3 after a login with sync, in three tests. One waits until the
 * plugin container holds two rows, then checks the first row's text, the user and school names,
 * and the growth-record label. One taps the share item and expects a dialog whose grid offers four
 * targets and closes when the first is tapped. The last loads the plugins once, then makes every
 * plugin-list request fail and expects a new MainActivity to show the two rows anyway.
 */
package com.qualatec.cloudcampus.ui.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import backend.BackendError;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.BackendRule;
import com.qualatec.cloudcampus.account.LoginSteps;
import com.qualatec.cloudcampus.ui.MainActivity;
import com.qualatec.thrift.common.RetCode;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Jobs 75 and 78: the Me tab shows the logged-in user and the plugins the server lists for the
 * role (the last list kept when the server fails); its invitation offers the four share
 * targets (none of whose apps is installed here).
 */
@RunWith(RobolectricTestRunner.class)
public class UserMainFragmentTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void parentSeesProfileAndPlugins() throws Exception {
        LoginSteps.loginAndSync(9021);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("index", 3)).setup().get();

        ViewGroup plugins = main.findViewById(R.id.user_profile_container);
        // The plugin rows appear only after the server answers, so the child count is polled until
        // it reaches exactly 2.
        LoginSteps.await(() -> plugins.getChildCount() == 2, "the plugins");
        assertEquals("我的订单", ((TextView) plugins.getChildAt(0)
                .findViewById(R.id.user_profile_text)).getText().toString());
        assertEquals("王小明家长",
                ((TextView) main.findViewById(R.id.tv_user_name)).getText().toString());
        assertEquals("实验小学",
                ((TextView) main.findViewById(R.id.tv_school_name)).getText().toString());
        // The label is compared with the string resource, not with literal text, so the check does
        // not depend on the resource's wording.
        assertEquals(main.getString(R.string.growup_record), ((TextView) main.findViewById(
                R.id.grow_record_entrance_item)).getText().toString());
    }

    @Test
    public void invitationOffersShareTargets() throws Exception {
        LoginSteps.loginAndSync(9021);
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("index", 3)).setup().get();
        main.findViewById(R.id.item_share).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ends the debounce of taps
        Dialog share = ShadowDialog.getLatestDialog();
        GridView targets = share.findViewById(R.id.share_grid_view);
        // Exactly four share targets must be offered.
        assertEquals(4, targets.getAdapter().getCount());

        // The item view is built from the adapter so the click carries a real view; the position
        // and the id are both 0.
        targets.performItemClick(targets.getAdapter().getView(0, null, targets), 0, 0);
        // Tapping a target must dismiss the dialog, whatever the target goes on to do.
        assertFalse(share.isShowing());
    }

    @Test
    public void cachedPluginsShowWhenTheServerFails() throws Exception {
        LoginSteps.loginAndSync(9021);
        // The first screen has to finish loading its two rows before the server is made to fail,
        // so that there is a list to fall back on.
        ViewGroup first = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("index", 3)).setup().get()
                .findViewById(R.id.user_profile_container);
        LoginSteps.await(() -> first.getChildCount() == 2, "the plugins");

        // From here on, every GetUserProfilePluginListReq throws a BackendError with
        // RetCode_Router_Error, so no request for the plugin list can succeed.
        backend.server.on("GetUserProfilePluginListReq", call -> {
            throw new BackendError(RetCode.RetCode_Router_Error, "down");
        });
        ViewGroup again = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("index", 3)).setup().get()
                .findViewById(R.id.user_profile_container);
        // Two rows can now come only from what the first load kept, since every request for the
        // list fails.
        LoginSteps.await(() -> again.getChildCount() == 2, "the cached plugins");
    }
}
