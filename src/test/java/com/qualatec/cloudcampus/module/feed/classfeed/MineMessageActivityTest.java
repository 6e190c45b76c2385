/*
 * Opens MineMessageActivity as the parent and, before each test, waits until its message list
 * holds the single fixture message. The first test inflates that row, checks the comment text and
 * that the replier line names the teacher, and taps it to start FeedDetailActivity for post 7002.
 * The second taps clear and checks three places: the empty layout, the local MiniFeed table and,
 * through getMyFeedMessages, the server.
 */
package com.qualatec.cloudcampus.module.feed.classfeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.data.DatabaseHelper;
import com.qualatec.cloudcampus.module.feed.FeedTestSession;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.thrift.cloudcampus.GetMyFeedListRsp;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 27: the user's messages about their posts: one opens its post, then all are cleared. */
@RunWith(RobolectricTestRunner.class)
public class MineMessageActivityTest {
    @Rule
    public FeedTestSession session = new FeedTestSession(FeedTestSession.PARENT);
    private MineMessageActivity messages;

    @Before
    public void openMessages() throws Exception {
        messages = Robolectric.buildActivity(MineMessageActivity.class).setup().get();
        // The fixture holds exactly one message for this parent, so one entry means loading
        // finished.
        FeedTestSession.waitUntil(() -> messages.messageList.size() == 1);
    }

    @Test
    public void listsCommentOnOwnPostAndOpensIt() throws Exception {
        // The row is inflated detached from the list; its click listener still starts the detail
        // activity.
        View row = messages.adapter.getView(0, null, messages.mXListView);
        assertEquals("作品真棒", ((TextView) row.findViewById(R.id.mini_feed_comment)).getText().toString());
        assertTrue(((TextView) row.findViewById(R.id.mini_feed_replier_info)).getText().toString()
                .contains("李老师"));

        row.findViewById(R.id.mini_feed_layout).performClick();
        Intent detail = shadowOf(messages).getNextStartedActivity();
        assertEquals(FeedDetailActivity.class.getName(), detail.getComponent().getClassName());
        // A default of 0 makes a missing extra fail the check instead of passing by accident.
        assertEquals(7002L, detail.getLongExtra("feedId", 0));
    }

    @Test
    public void clearRemovesAllMessages() throws Exception {
        // The title bar's right text is the clear action.
        messages.findViewById(R.id.titleBar_right_text).performClick();
        FeedTestSession.waitUntil(() -> messages.messageList.isEmpty());

        assertEquals(View.VISIBLE, messages.emptyLayout.getVisibility());
        // The local MiniFeed table must be emptied as well as the list.
        assertEquals(0, DatabaseHelper.getHelper().getMiniFeedDao().countOf());
        AtomicReference<GetMyFeedListRsp> left = new AtomicReference<>();
        // onError does nothing, so a failed request leaves the reference null and the wait below
        // fails.
        RequestManager.getInstance().getMyFeedMessages(new RequestManager.ResultCallback<GetMyFeedListRsp>() {
            @Override
            public void onSuccess(GetMyFeedListRsp rsp) {
                left.set(rsp);
            }

            @Override
            public void onError(String errorMessage, int errorCode) {
            }
        }, null);
        FeedTestSession.waitUntil(() -> left.get() != null);
        assertTrue("the server has none left", left.get().getFeedList().isEmpty());
    }
}
