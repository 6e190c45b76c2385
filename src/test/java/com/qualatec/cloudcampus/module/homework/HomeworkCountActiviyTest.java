/*
 * Follows the statistics screen for 9031 from its totals to the per-class counts, then one class's
 * homework and that class's feedback. Each next screen is built from the Intent the previous one
 * started. The chart is checked through the last URL loaded into the WebView, a javascript call
 * carrying the figures. After logging in as 9021, a fresh statistics screen is idled once and its
 * total must stay empty.
 */
package com.qualatec.cloudcampus.module.homework;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.BackendRule;
import com.qualatec.cloudcampus.account.LoginSteps;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 39: the leader's homework statistics (the chart's data handed to bar.html), then the count
 * per class, one class's homework and the feedback of that class; a parent opening the statistics
 * next sees none of the leader's figures.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeworkCountActiviyTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void leaderFollowsTheCountsToAClassFeedback() throws Exception {
        LoginSteps.loginAs(9031);
        HomeworkCountActiviy count = Robolectric.buildActivity(HomeworkCountActiviy.class).setup().get();
        TextView homeworks = count.findViewById(R.id.home_work_class_task_count);
        LoginSteps.await(() -> "1".equals(homeworks.getText().toString()), "the server's answer");
        // text is given the list itself as its root, so findViewById returns the first descendant
        // with that id.
        assertEquals("1", HomeworkActivityTest.text(count.mListView, R.id.home_work_class_count));
        // Advances the main looper's fake clock by 200 ms, so main-thread work posted with up to
        // that delay runs before the WebView's last URL is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // The JSON holds one x label per class, the chart title and the counts as a string: here
        // one homework for one class.
        assertEquals("javascript:updateChat({\"xLabels\":[\"一年级1班\"],\"title\":\"班级作业数\","
                + "\"data1\":\"1\"})", shadowOf(count.webView).getLastLoadedUrl());

        count.findViewById(R.id.titleBar_right_text).performClick();
        HomeWorkClassInfoActivity classes = Robolectric.buildActivity(HomeWorkClassInfoActivity.class,
                shadowOf(count).getNextStartedActivity()).setup().get();
        // Two classes are listed in no fixed order, so the loop below matches rows by class name.
        LoginSteps.await(() -> classes.items.size() == 2, "the server's answer");
        View first = null;
        for (int i = 0; i < 2; i++) {
            View row = classes.adapter.getView(i, null, classes.listView);
            boolean sentTo = HomeworkActivityTest.text(row, R.id.class_name).equals("一年级1班");
            // The class the homework was sent to shows 1; every other class shows the no-new text.
            assertEquals(sentTo ? "1" : "无新增", HomeworkActivityTest.text(row, R.id.use_count));
            // first keeps the matching row. It stays null if no row matches, and then the click
            // below throws.
            first = sentTo ? row : first;
        }
        first.findViewById(R.id.item_class_infos_layout).performClick();

        SingleClassHomeworkDetailsActivity single = Robolectric.buildActivity(
                SingleClassHomeworkDetailsActivity.class, shadowOf(classes).getNextStartedActivity())
                .setup().get();
        ListAdapter rows = single.mXListView.getAdapter();
        // Adapter positions before the header count are header views, so at is the first homework
        // row.
        int at = single.mXListView.getHeaderViewsCount();
        LoginSteps.await(() -> rows.getCount() > at + single.mXListView.getFooterViewsCount(), "the server's answer");
        View state = rows.getView(at, null, single.mXListView).findViewById(R.id.tv_homework_state);
        // The state view shows the feedback text here, and clicking it starts
        // HomeworkFeedbackByClassActivity.
        assertEquals("查看反馈", ((TextView) state).getText().toString());
        state.performClick();

        Intent next = shadowOf(single).getNextStartedActivity();
        HomeworkFeedbackByClassActivity feedback =
                Robolectric.buildActivity(HomeworkFeedbackByClassActivity.class, next).setup().get();
        TextView summary = feedback.findViewById(R.id.tv_homework_feedback_check_summary);
        // No one in this class has confirmed, so the summary counts 0 of 2.
        LoginSteps.await(() -> summary.getText().toString().equals("0/2人确认完成"), "the server's answer");

        LoginSteps.loginAs(9021);
        HomeworkCountActiviy parents =
                Robolectric.buildActivity(HomeworkCountActiviy.class).setup().get();
        // One idle and no await: pending main-thread work runs, and the total must still be empty
        // afterwards.
        shadowOf(Looper.getMainLooper()).idle();
        TextView shown = parents.findViewById(R.id.home_work_class_task_count);
        assertEquals("", shown.getText().toString());
    }
}
