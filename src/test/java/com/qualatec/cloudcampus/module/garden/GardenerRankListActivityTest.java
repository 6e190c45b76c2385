/*
 * Logs in as user 9011 through BackendTest, opens GardenerRankListActivity and waits for its three
 * rows. It checks the first row's name, points and rank label and the third row's name, reading
 * text through PointCardActivityTest.text.
 */
package com.qualatec.cloudcampus.module.garden;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.ListAdapter;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.module.BackendTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 73: the school's teachers ranked by points, the first three with their badge. */
@RunWith(RobolectricTestRunner.class)
public class GardenerRankListActivityTest extends BackendTest {

    @Test
    public void ranksTeachersByPoints() {
        login(9011);
        GardenerRankListActivity rank =
                Robolectric.buildActivity(GardenerRankListActivity.class).setup().get();
        ListAdapter rows = rank.mListView.getAdapter();
        // The rows load asynchronously; a count of exactly 3 means the whole fixture list arrived.
        waitFor(() -> rows.getCount() == 3);
        View first = rows.getView(0, null, rank.mListView);
        assertEquals("张老师", PointCardActivityTest.text(first.findViewById(R.id.rank_item_name)));
        assertEquals("2600", PointCardActivityTest.text(first.findViewById(R.id.rank_item_flowers)));
        // The top row's label shows rank 1, the badge given to the first three.
        assertEquals("1", PointCardActivityTest.text(first.findViewById(R.id.rank_item_label)));
        View last = rows.getView(2, null, rank.mListView);
        assertEquals("赵老师", PointCardActivityTest.text(last.findViewById(R.id.rank_item_name)));
        // The list is shown once data arrives.
        assertEquals(View.VISIBLE, rank.mListView.getVisibility());
    }
}
