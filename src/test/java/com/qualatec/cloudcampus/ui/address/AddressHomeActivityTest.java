/*
 * Walks the address book flow after a login that also syncs. AddressHomeActivity's pager shows
 * groups as its first child view and recent contacts as its second. The row helper finds list rows
 * by their visible text, and is used for groups, members and recent calls alike. Tapping a group
 * starts AddressListActivity, and that started intent is replayed to build the members screen.
 * There, tapping a member's phone icon starts a dial intent. Pausing and resuming the home screen
 * must then bring the member into the recent list.
 */
package com.qualatec.cloudcampus.ui.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.BackendRule;
import com.qualatec.cloudcampus.account.LoginSteps;
import com.qualatec.cloudcampus.ui.me.AddressListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Job 82: the address book synced from the server lists its groups; a group lists its members;
 * calling one dials the number and puts the member among the recent calls.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressHomeActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    /** The row of a list whose text view shows the text, or null. */
    private static View row(ListView list, int textId, String text) {
        // Each row is built straight from the adapter with no view to recycle, so rows the
        // ListView has not laid out are still checked. Rows lacking the text view are skipped.
        // Every poll inflates every row again.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            TextView view = row.findViewById(textId);
            if (view != null && text.equals(view.getText().toString())) {
                return row;
            }
        }
        // Null means no row matched yet, which is what keeps the await conditions polling.
        return null;
    }

    @Test
    public void groupMemberIsCalledAndListedAsRecent() throws Exception {
        LoginSteps.loginAndSync(9011);
        ActivityController<AddressHomeActivity> controller =
                Robolectric.buildActivity(AddressHomeActivity.class).setup();
        ViewGroup pages = controller.get().findViewById(R.id.vPager_activity_address_content);
        // getChildAt(0) relies on the groups page being the pager's first child view.
        ListView groups = pages.getChildAt(0).findViewById(R.id.contacts_list);
        LoginSteps.await(() -> row(groups, R.id.item_institution_name, "家长") != null, "the groups");

        row(groups, R.id.item_institution_name, "家长")
                .findViewById(R.id.item_institution_layout).performClick();
        // Idling lets the click's posted work run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent open = shadowOf(controller.get()).getNextStartedActivity();
        // The intent the group tap started is used unchanged, so the members screen gets whatever
        // extras identify the group.
        AddressListActivity members =
                Robolectric.buildActivity(AddressListActivity.class, open).setup().get();
        View parent = row(members.findViewById(R.id.list_address), R.id.tv_address_name, "王小明家长");
        assertNotNull(parent);

        parent.findViewById(R.id.item_address_list_phone_icon).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ends the debounce of taps
        // The dial intent's data is a tel: URI of the member's number.
        assertEquals("tel:13800000021", shadowOf(members).getNextStartedActivity().getDataString());

        // Pausing and resuming the home screen is what the recent list is expected to react to;
        // the page at child index 1 is read only after that.
        controller.pause().resume();
        ListView recent = pages.getChildAt(1).findViewById(R.id.contacts_list);
        LoginSteps.await(() -> row(recent, R.id.item_contacts_user_name, "王小明家长") != null,
                "the recent call");
    }
}
