/*
 * Checks the news collection screen against the backend. After logging in as 9011 it waits for two
 * collected rows, cancels the top one through that row's delete view, and expects the toast and
 * the row that moves up. A second activity built afterwards loads the list again, so it passes
 * only if the removal reached the server and did not live just in the first adapter.
 */
package com.qualatec.cloudcampus.module.news;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.module.BackendTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 65: the collected news, and taking one out of the collection. */
@RunWith(RobolectricTestRunner.class)
public class NewsCollectActivityTest extends BackendTest {

    @Test
    public void listsCollectedAndCancelsOne() {
        login(9011);
        NewsCollectActivity activity =
                Robolectric.buildActivity(NewsCollectActivity.class).setup().get();
        waitFor(() -> activity.adapter.getCount() == 2);
        assertEquals("新闻7", title(activity, 0));

        // A null convertView makes the adapter build a new row view, and the click goes to that
        // row's own delete view.
        activity.adapter.getView(0, null, activity.mXListView)
                .findViewById(R.id.news_comment_del_tv).performClick();
        waitFor(() -> activity.adapter.getCount() == 1);
        assertEquals("已取消", ShadowToast.getTextOfLatestToast());
        assertEquals("新闻3", title(activity, 0));

        // The server keeps the change: a new visit shows the stored rows, then the server's one.
        NewsCollectActivity again =
                Robolectric.buildActivity(NewsCollectActivity.class).setup().get();
        waitFor(() -> again.adapter.getCount() == 1);
        assertEquals("新闻3", title(again, 0));
    }

    /**
     * Reads a row's title by building that row afresh from the adapter. The position must be below
     * the adapter's getCount().
     */
    private static String title(NewsCollectActivity activity, int position) {
        return ((TextView) activity.adapter.getView(position, null, activity.mXListView)
                .findViewById(R.id.news_title_tv)).getText().toString();
    }
}
