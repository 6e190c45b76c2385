package com.qualatec.cloudcampus.module.feed.classfeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import backend.BackendServer;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.data.DatabaseHelper;
import com.qualatec.cloudcampus.module.feed.FeedTestSession;
import com.qualatec.cloudcampus.module.feed.bean.FeedBean;
import com.qualatec.cloudcampus.ui.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 21 and 23: the parent's feed tab lists the class's posts; a post is liked and collected. */
@RunWith(RobolectricTestRunner.class)
public class ClassFeedFragmentTest {
    private BackendServer backend;
    private ClassFeedFragment feedTab;

    @Before
    public void openFeedTab() throws Exception {
        backend = FeedTestSession.start(FeedTestSession.PARENT);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ClassFeedFragment) {
                feedTab = (ClassFeedFragment) fragment;
            }
        }
        FeedTestSession.waitUntil(() -> row(7001) != null);
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void listsPostsOfOwnClassNewestFirst() {
        assertTrue(row(7002) < row(7001));
        assertEquals(null, row(7003));
        assertEquals("今天的升旗仪式", text(rowView(7001), R.id.expandable_text));
    }

    @Test
    public void likeAndCollectReachServerAndRow() throws Exception {
        View row = rowView(7001);
        row.findViewById(R.id.class_feed_fragment_like).performClick();
        row.findViewById(R.id.class_feed_fragment_collection).performClick();
        FeedTestSession.waitUntil(() -> storedFeed(7001).feed.isLiked && storedFeed(7001).feed.isCollected);

        assertEquals("1", text(row, R.id.class_feed_fragment_like));
        assertTrue(text(row, R.id.class_feed_fragment_like_member).contains("王小明家长"));
        Object shown = item(7001);
        feedTab.refreshList();
        FeedTestSession.waitUntil(() -> item(7001) != shown);
        FeedBean fromServer = item(7001);
        assertTrue(fromServer.feed.isLiked);
        assertTrue(fromServer.feed.isCollected);
        assertEquals(1, fromServer.feed.collectedCount);
    }

    private Integer row(long feedId) {
        ListAdapter adapter = feedTab.listview.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (item instanceof FeedBean && ((FeedBean) item).feedId == feedId) {
                return i;
            }
        }
        return null;
    }

    private FeedBean item(long feedId) {
        return (FeedBean) feedTab.listview.getAdapter().getItem(row(feedId));
    }

    private View rowView(long feedId) {
        return feedTab.listview.getAdapter().getView(row(feedId), null, feedTab.listview);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    private static FeedBean storedFeed(long feedId) {
        try {
            return DatabaseHelper.getHelper().getFeedDao().queryForId(feedId);
        } catch (java.sql.SQLException e) {
            throw new AssertionError(e);
        }
    }
}
