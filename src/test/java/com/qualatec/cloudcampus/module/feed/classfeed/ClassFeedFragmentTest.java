/*
 * Drives the parent's class feed tab inside MainActivity and checks every action in three places:
 * the list adapter, the local feed table read through storedFeed, and the server's copy. The
 * server's copy is fetched by refreshList, and its arrival is detected when the adapter's item
 * object for feed 7001 is replaced by a new instance. The @Before step finds the ClassFeedFragment
 * among the activity's fragments and waits until feed 7001 is listed, so every test starts from a
 * loaded list. Helpers turn a feed id into an adapter position (row), its FeedBean (item), a
 * detached view (rowView) or the attached on-screen child (shownRow), which actions that open
 * popups need.
 */
package com.qualatec.cloudcampus.module.feed.classfeed;

import static com.qualatec.cloudcampus.module.homework.HomeworkActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListAdapter;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.data.DatabaseHelper;
import com.qualatec.cloudcampus.module.feed.FeedTestSession;
import com.qualatec.cloudcampus.module.feed.activities.FirstCollectFeedHelperActivity;
import com.qualatec.cloudcampus.module.feed.bean.FeedBean;
import com.qualatec.cloudcampus.ui.MainActivity;
import com.qualatec.thrift.cloudcampus.Comment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Jobs 21, 23 and 24 from the parent's feed tab: the class's posts are listed; a post is liked,
 * collected, deleted; a comment is written, deleted, and a comment answered.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassFeedFragmentTest {
    /**
     * JUnit builds a new test instance per test method, so each test gets a fresh session logged
     * in as the parent fixture.
     */
    @Rule
    public FeedTestSession session = new FeedTestSession(FeedTestSession.PARENT);
    private MainActivity main;
    private ClassFeedFragment feedTab;

    @Before
    public void openFeedTab() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // feedTab ends as the last matching fragment; if none matches it stays null and the wait
        // below fails on it.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ClassFeedFragment) {
                feedTab = (ClassFeedFragment) fragment;
            }
        }
        // row returns null until the adapter holds feed 7001, so this blocks until the first page
        // has loaded.
        FeedTestSession.waitUntil(() -> row(7001) != null);
    }

    @Test
    public void listsPostsOfOwnClassNewestFirst() {
        // row returns adapter positions, so a smaller index is listed higher: 7002 above 7001
        // means newest first. Unboxing throws if either feed is missing.
        assertTrue(row(7002) < row(7001));
        assertEquals(null, row(7003));
        assertEquals("今天的升旗仪式", text(rowView(7001), R.id.expandable_text));
    }

    @Test
    public void likeAndCollectReachServerAndRow() throws Exception {
        // rowView inflates a view that is not attached to the list; the asserts below depend on
        // the adapter's click handlers updating this same view object.
        View row = rowView(7001);
        assertEquals("收录到成长相册 ", text(row, R.id.class_feed_fragment_collection));
        row.findViewById(R.id.class_feed_fragment_like).performClick();
        row.findViewById(R.id.class_feed_fragment_collection).performClick();
        // Both flags are read from the local table, so the wait ends only after both requests have
        // been answered and stored.
        FeedTestSession.waitUntil(() -> storedFeed(7001).feed.isLiked && storedFeed(7001).feed.isCollected);

        assertEquals("1", text(row, R.id.class_feed_fragment_like));
        assertEquals("已收录到成长相册 1", text(row, R.id.class_feed_fragment_collection));
        // Job 32: the first collection shows the tip once.
        assertEquals(FirstCollectFeedHelperActivity.class.getName(),
                shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // The like-member line must now name the logged-in parent.
        assertTrue(text(row, R.id.class_feed_fragment_like_member).contains("王小明家长"));
        // The current item instance is kept so that a different instance after refreshList proves
        // the server's list replaced the local one.
        Object shown = item(7001);
        feedTab.refreshList();
        FeedTestSession.waitUntil(() -> item(7001) != shown);
        FeedBean fromServer = item(7001);
        assertTrue(fromServer.feed.isLiked);
        assertTrue(fromServer.feed.isCollected);
        // collectedCount comes from the server's copy, not from the local update.
        assertEquals(1, fromServer.feed.collectedCount);
    }

    @Test
    public void ownPostIsDeletedAfterConfirming() throws Exception {
        // The row is taken as shown on screen; the confirmation dialog is then answered with its
        // positive button.
        shownRow(7002).findViewById(R.id.class_feed_fragment_delete_btn).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE)
                .performClick();
        FeedTestSession.waitUntil(() -> row(7002) == null);

        assertEquals(null, row(7002));
        // storedFeed returns null once the local row is gone, so the delete reached the database
        // as well as the list.
        assertEquals(null, storedFeed(7002));
        Object shown = item(7001);
        feedTab.refreshList();
        FeedTestSession.waitUntil(() -> item(7001) != shown);
        // The same reload check as above: the replaced 7001 item marks a finished server fetch,
        // after which 7002 must still be absent.
        assertEquals("the server no longer lists it", null, row(7002));
    }

    @Test
    public void commentThenDeleteIt() throws Exception {
        // The reply button opens a popup window, which needs the row attached to the window, hence
        // shownRow rather than rowView.
        shownRow(7001).findViewById(R.id.class_feed_fragment_reply).performClick();
        send("说得好");
        // The fixture feed already holds one comment, so a size of 2 means the new comment was
        // stored.
        FeedTestSession.waitUntil(() -> storedFeed(7001).feed.commentList.size() == 2);
        // The comment container is taken again from the freshly shown row; it must hold the old
        // and the new comment.
        ViewGroup comments = shownRow(7001).findViewById(R.id.classGroup_ll_chat);
        assertEquals(2, comments.getChildCount());
        assertEquals("2", text(shownRow(7001), R.id.class_feed_fragment_reply));

        // Tapping one's own comment offers copy and delete; delete is the second item.
        comments.getChildAt(1).performClick();
        MaterialDialog menu = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Position 1 of the dialog's list is the delete entry; onItemClick is called directly
        // because the dialog is never laid out.
        menu.onItemClick(menu.getListView(), null, 1, 1);
        FeedTestSession.waitUntil(() -> storedFeed(7001).feed.commentList.size() == 1);
        assertEquals(1, storedFeed(7001).feed.commentList.size());
        // The same container object drops to one child, so the row was updated in place without
        // being rebuilt.
        assertEquals(1, comments.getChildCount());
        Object shown = item(7001);
        feedTab.refreshList();
        FeedTestSession.waitUntil(() -> item(7001) != shown);
        // After the server reload the feed still carries only the fixture comment.
        assertEquals(1, item(7001).feed.commentList.size());
    }

    @Test
    public void replyToTeachersComment() throws Exception {
        // Child 0 is the fixture comment by the teacher; tapping someone else's comment opens the
        // reply popup instead of the copy/delete menu.
        ViewGroup comments = shownRow(7001).findViewById(R.id.classGroup_ll_chat);
        comments.getChildAt(0).performClick();
        send("谢谢老师");
        FeedTestSession.waitUntil(() -> storedFeed(7001).feed.commentList.size() == 2);

        Object shown = item(7001);
        feedTab.refreshList();
        FeedTestSession.waitUntil(() -> item(7001) != shown);
        // Index 1 is the reply, placed after the teacher's comment.
        Comment reply = item(7001).feed.commentList.get(1);
        assertEquals("谢谢老师", reply.content.text);
        // The reply targets user 11, the teacher who wrote the first comment, and is written by
        // user 21, the logged-in parent.
        assertEquals(11, reply.reply.userId);
        assertEquals(21, reply.user.userId);
    }

    /** Types into the comment popup the row opened and sends it. */
    private static void send(String text) {
        // The most recent popup the application showed is the one the click just opened.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.popup_input_et)).setText(text);
        popup.findViewById(R.id.popup_input_send_btn).performClick();
    }

    /**
     * Linear scan; items that are not FeedBean are skipped, and null means the feed is not listed.
     */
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
        // Unboxes row's result, so it throws when the feed is not listed.
        return (FeedBean) feedTab.listview.getAdapter().getItem(row(feedId));
    }

    /** The row as the list shows it (attached to the window, as the comment popup needs). */
    private View shownRow(long feedId) {
        // setSelection scrolls the feed into view and idling the main looper lets the list lay
        // out; the child index is the position minus the first visible position.
        feedTab.listview.setSelection(row(feedId));
        shadowOf(Looper.getMainLooper()).idle();
        return feedTab.listview.getChildAt(row(feedId) - feedTab.listview.getFirstVisiblePosition());
    }

    private View rowView(long feedId) {
        // A new view is inflated on each call, without a convertView, so it always reflects the
        // adapter's current item.
        return feedTab.listview.getAdapter().getView(row(feedId), null, feedTab.listview);
    }

    /**
     * The DAO lookup yields null when no row has this id; the checked SQLException becomes an
     * AssertionError so this can run inside waitUntil's lambdas.
     */
    private static FeedBean storedFeed(long feedId) {
        try {
            return DatabaseHelper.getHelper().getFeedDao().queryForId(feedId);
        } catch (java.sql.SQLException e) {
            throw new AssertionError(e);
        }
    }
}
