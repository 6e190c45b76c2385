/*
 * Sends one feedback message from FeedbackActivity after a login and sync. It checks that the last
 * row of the conversation list shows exactly the sent text and that the input box was emptied.
 */
package com.qualatec.cloudcampus.ui.me;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.BackendRule;
import com.qualatec.cloudcampus.account.LoginSteps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 79: feedback sent shows in the conversation as the user wrote it. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void sentFeedbackIsListed() throws Exception {
        LoginSteps.loginAndSync(9021);
        FeedbackActivity screen = Robolectric.buildActivity(FeedbackActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.input)).setText("作业太多了");
        screen.findViewById(R.id.sendbtn).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // ends the debounce of taps

        RecyclerView list = screen.findViewById(R.id.list);
        RecyclerView.Adapter adapter = list.getAdapter();
        // The newest message is at the last adapter position; with an empty list this is -1 and
        // the binding below fails.
        int last = adapter.getItemCount() - 1;
        // The row is created and bound by hand with that item's view type, so the check does not
        // depend on the RecyclerView having laid out its children.
        RecyclerView.ViewHolder row = adapter.createViewHolder(list, adapter.getItemViewType(last));
        adapter.bindViewHolder(row, last);
        assertEquals("作业太多了", ((TextView) row.itemView.findViewById(R.id.text)).getText().toString());
        assertEquals("", ((EditText) screen.findViewById(R.id.input)).getText().toString());
    }
}
