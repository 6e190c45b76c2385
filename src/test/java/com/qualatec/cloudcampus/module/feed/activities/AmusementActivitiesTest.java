/*
 * Checks the class activity screens as the parent fixture user, except for statistics, which
 * switches to the teacher. Each test builds a screen, starts or waits for its load, and polls with
 * FeedTestSession.waitUntil until beans of the expected type appear. It then reads rendered rows
 * and checks the id extras of the intents that clicks start. The items and feedIds helpers filter
 * adapter entries by type, because the adapters also hold entries of other types.
 */
package com.qualatec.cloudcampus.module.feed.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.module.feed.FeedTestSession;
import com.qualatec.cloudcampus.module.feed.bean.AmusementBean;
import com.qualatec.cloudcampus.module.feed.bean.AmusementStaticsBean;
import com.qualatec.cloudcampus.module.feed.bean.FeedBean;
import com.qualatec.cloudcampus.module.feed.classfeed.FeedPublishActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Jobs 28-32: class activities, one activity's wall, its statistics, its class page; the topics.
 */
@RunWith(RobolectricTestRunner.class)
public class AmusementActivitiesTest {
    /**
     * The rule runs before every test, so each starts as the parent, with empty feed and plugin
     * stores.
     */
    @Rule
    public FeedTestSession session = new FeedTestSession(FeedTestSession.PARENT);

    @Test
    public void activityListShowsOwnClassesActivitiesAndOpensOne() throws Exception {
        ClassAmusementActivity list = Robolectric.buildActivity(ClassAmusementActivity.class).setup().get();
        // A refresh is started by hand because, in this test, the list loads only on refresh.
        list.mXListView.startRefresh();
        FeedTestSession.waitUntil(() -> !items(list.mXListView.getAdapter(), AmusementBean.class).isEmpty());

        List<AmusementBean> shown = items(list.mXListView.getAdapter(), AmusementBean.class);
        // The fixture has more than one activity, and only one belongs to the child's class, so a
        // size of 1 checks the class filter.
        assertEquals("only the activity of the child's class", 1, shown.size());
        // The row is built from the activity's own adapter at index 0, which is assumed to be the
        // single AmusementBean shown.
        View row = list.adapter.getView(0, null, list.mXListView);
        assertEquals("春季运动会", ((TextView) row.findViewById(R.id.amusement_title)).getText().toString());
        row.performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(AmusementDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The default of 0 makes a missing extra fail the comparison with 501.
        assertEquals(501L, detail.getLongExtra("amusementDetailID", 0));
    }

    @Test
    public void activityWallShowsAllClassesPostsAndJoinsByPosting() throws Exception {
        AmusementDetailActivity wall = Robolectric.buildActivity(AmusementDetailActivity.class,
                new Intent().putExtra("amusementDetailID", 501L)).setup().get();
        TextView topic = wall.findViewById(R.id.amusement_topic);
        // Both the two posts and the topic text are awaited, because they are filled in separately
        // and checking only one could read the other too early.
        FeedTestSession.waitUntil(() -> feedIds(wall.mListView.getAdapter()).size() == 2
                && topic.getText().length() > 0);

        // The order is checked as well as the ids: post 7005 must come before 7004.
        assertEquals(List.of(7005L, 7004L), feedIds(wall.mListView.getAdapter()));
        assertEquals("春季运动会", topic.getText().toString());
        wall.mPublishBtn.performClick();
        Intent publish = shadowOf(wall).getNextStartedActivity();
        assertEquals(FeedPublishActivity.class.getName(), publish.getComponent().getClassName());
        assertEquals(501L, publish.getLongExtra("amusementId", 0));
    }

    @Test
    public void statisticsListParticipationAndOpenDetail() throws Exception {
        // Switches to the teacher and clears the stores again before the screen is built.
        session.logIn(FeedTestSession.TEACHER);
        AmusementStatisticsActivity statistics =
                Robolectric.buildActivity(AmusementStatisticsActivity.class).setup().get();
        statistics.mListView.startRefresh();
        FeedTestSession.waitUntil(() -> items(statistics.mListView.getAdapter(), AmusementStaticsBean.class).size() == 2);

        View row = null;
        ListAdapter adapter = statistics.mListView.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Rows that are not statistics beans, such as headers, are skipped before getView so
            // the cast and findViewById apply only to statistics rows.
            if (!(adapter.getItem(i) instanceof AmusementStaticsBean)) {
                continue;
            }
            View view = adapter.getView(i, null, statistics.mListView);
            // The row is chosen by title rather than position, because the two statistics rows may
            // come back in either order.
            if ("春季运动会".equals(((TextView) view.findViewById(R.id.title)).getText().toString())) {
                row = view;
            }
        }
        // Checks only that the participation text contains "100%", so surrounding wording may
        // change.
        assertTrue(((TextView) row.findViewById(R.id.class_participate)).getText().toString().contains("100%"));
        row.performClick();
        Intent detail = shadowOf(statistics).getNextStartedActivity();
        assertEquals(AmusementStatisticsDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(501L, detail.getLongExtra("amusementId", 0));
    }

    @Test
    public void classPageShowsActivityAndItsPosts() throws Exception {
        ClassAmusementDetailActivity page = Robolectric.buildActivity(ClassAmusementDetailActivity.class,
                new Intent().putExtra("amusementDetailID", 501L)).setup().get();
        TextView topic = page.findViewById(R.id.class_amusement_topic);
        FeedTestSession.waitUntil(() -> feedIds(page.detailXList.getAdapter()).size() == 2
                && topic.getText().length() > 0);

        assertEquals("春季运动会", topic.getText().toString());
        // Only membership of post 7004 is checked, not the order or the other post.
        assertTrue(feedIds(page.detailXList.getAdapter()).contains(7004L));
    }

    /** Job 32: all topic circles, from the server. */
    @Test
    public void topicsListTheSchoolsTopics() throws Exception {
        TopicAllActivity topics = Robolectric.buildActivity(TopicAllActivity.class).setup().get();
        // topicList is the activity's backing list, so this waits for the server reply rather than
        // the adapter.
        FeedTestSession.waitUntil(() -> !topics.topicList.isEmpty());

        View row = topics.adapter.getView(0, null, topics.mList_topic);
        assertEquals("亲子阅读", ((TextView) row.findViewById(R.id.homepage_topleft_textview)).getText().toString());
    }

    /**
     * isInstance skips both other types and null items, and the found list keeps adapter order.
     */
    private static <T> List<T> items(ListAdapter adapter, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (type.isInstance(adapter.getItem(i))) {
                found.add(type.cast(adapter.getItem(i)));
            }
        }
        return found;
    }

    /**
     * Returns feed ids in adapter order, so equality checks on this list also check the display
     * order.
     */
    private static List<Long> feedIds(ListAdapter adapter) {
        List<Long> ids = new ArrayList<>();
        for (FeedBean bean : items(adapter, FeedBean.class)) {
            ids.add(bean.feedId);
        }
        return ids;
    }
}
