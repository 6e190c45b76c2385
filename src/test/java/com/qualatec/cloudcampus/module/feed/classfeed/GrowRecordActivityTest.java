/*
 * Opens GrowRecordActivity through IntentLauncher.enterGrowRecord from a plain activity, captures
 * the intent it starts and builds the record activity from it. records collects the feed ids of
 * the GrowRecordBean items in the list. The parent viewing their own record (user 21) must see
 * only post 7002, the messages button and the cover camera, while the teacher's record (user 11)
 * shows post 7001 and hides the camera.
 */
package com.qualatec.cloudcampus.module.feed.classfeed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.module.feed.FeedTestSession;
import com.qualatec.cloudcampus.module.feed.bean.GrowRecordBean;
import com.qualatec.cloudcampus.ui.IntentLauncher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 26: a person's grow record lists their posts, as far as the viewer's classes go. */
@RunWith(RobolectricTestRunner.class)
public class GrowRecordActivityTest {
    @Rule
    public FeedTestSession session = new FeedTestSession(FeedTestSession.PARENT);

    @Test
    public void ownRecordListsOwnPostsWithMessagesButton() throws Exception {
        GrowRecordActivity record = open(21, "王小明家长");
        // The list fills asynchronously; waiting for any record avoids asserting on an empty list.
        FeedTestSession.waitUntil(() -> !records(record).isEmpty());

        // Only the parent's own post is listed, not the teacher's 7001.
        assertEquals(Arrays.asList(7002L), records(record));
        assertEquals("消息", ((TextView) record.findViewById(R.id.titleBar_right_text)).getText().toString());
        assertEquals(View.VISIBLE, record.findViewById(R.id.grow_record_cover_camera).getVisibility());
    }

    @Test
    public void teachersRecordListsTheirPosts() throws Exception {
        GrowRecordActivity record = open(11, "李老师");
        FeedTestSession.waitUntil(() -> !records(record).isEmpty());

        assertEquals(Arrays.asList(7001L), records(record));
        // The cover camera is offered only on one's own record.
        assertEquals(View.GONE, record.findViewById(R.id.grow_record_cover_camera).getVisibility());
    }

    /** The feed ids of the records the list shows. */
    private static List<Long> records(GrowRecordActivity record) {
        List<Long> ids = new ArrayList<>();
        for (int i = 0; i < record.mListView.getAdapter().getCount(); i++) {
            Object item = record.mListView.getAdapter().getItem(i);
            // Items of other types, such as headers, are skipped.
            if (item instanceof GrowRecordBean) {
                ids.add(((GrowRecordBean) item).feedId);
            }
        }
        return ids;
    }

    private static GrowRecordActivity open(long userId, String nickName) {
        // A throwaway activity gives the launcher a context whose started intent can be captured,
        // so the extras are exactly the ones the launcher writes.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        // The other arguments are left as empty strings; only the user id and the nickname matter
        // here.
        IntentLauncher.enterGrowRecord(from, userId, "", nickName, "");
        Intent intent = shadowOf(from).getNextStartedActivity();
        return Robolectric.buildActivity(GrowRecordActivity.class, intent).setup().get();
    }
}
