/*
 * Opens FeedDetailActivity with only a "feedId" extra of 7001, the same key MineMessageActivity
 * passes, and waits until its list adapter has rows. It then inflates the first row whose item is
 * not null and checks the post's text and its single fixture comment.
 */
package com.qualatec.cloudcampus.module.feed.classfeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.module.feed.FeedTestSession;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 25: one feed, opened by id as the records and messages open it, with its comments. */
@RunWith(RobolectricTestRunner.class)
public class FeedDetailActivityTest {
    @Rule
    public FeedTestSession session = new FeedTestSession(FeedTestSession.PARENT);

    @Test
    public void showsTheFeedWithItsComments() throws Exception {
        FeedDetailActivity detail = Robolectric.buildActivity(FeedDetailActivity.class,
                new Intent().putExtra("feedId", 7001L)).setup().get();
        // The adapter may be set only after loading, so both its presence and a non-zero count are
        // awaited.
        FeedTestSession.waitUntil(() -> detail.listview.getAdapter() != null
                && detail.listview.getAdapter().getCount() > 0);

        View row = null;
        // The loop stops at the first non-null item; positions holding null are skipped, and row
        // stays null if there are none.
        for (int i = 0; i < detail.listview.getAdapter().getCount() && row == null; i++) {
            if (detail.listview.getAdapter().getItem(i) != null) {
                row = detail.listview.getAdapter().getView(i, null, detail.listview);
            }
        }
        assertEquals("今天的升旗仪式", ((TextView) row.findViewById(R.id.expandable_text)).getText().toString());
        ViewGroup comments = row.findViewById(R.id.classGroup_ll_chat);
        // The fixture feed carries exactly one comment, rendered as one TextView child.
        assertEquals(1, comments.getChildCount());
        assertTrue(((TextView) comments.getChildAt(0)).getText().toString().contains("欢迎家长留言"));
    }
}
