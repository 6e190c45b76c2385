/*
 * Lists the check records for 9011 and reads two rows built straight from the adapter: one with
 * the tutor's feedback and one with no state. Clicking the first record starts
 * HomeworkCheckDetailActivity with its id. The detail built from that Intent must show the
 * server's paper with one mark and offer only the feedback action.
 */
package com.qualatec.cloudcampus.module.homeworkCheck;

import static com.qualatec.cloudcampus.module.homework.HomeworkActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.BackendRule;
import com.qualatec.cloudcampus.account.LoginSteps;
import com.qualatec.cloudcampus.module.homeworkCheck.homeworkDetail.HomeworkCheckDetailActivity;
import com.qualatec.cloudcampus.module.homeworkCheck.view.HomeworkCheckDetailLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 40: the teacher's homework check records, with the tutor's feedback on checked ones; a
 * record opens its checked paper (job 42).
 */
@RunWith(RobolectricTestRunner.class)
public class HomeworkCheckRecordActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void recordsShowTheTutorsFeedback() throws Exception {
        LoginSteps.loginAs(9011);
        HomeworkCheckRecordActivity records =
                Robolectric.buildActivity(HomeworkCheckRecordActivity.class).setup().get();
        LoginSteps.await(() -> records.homeworks.size() == 2, "the server's answer");

        // getView builds the row from the adapter without a layout pass, so no child of the list
        // is needed.
        View checked = records.mAdapter.getView(0, null, records.mListView);
        // Only the end of the title, the subject, is checked.
        assertTrue(text(checked, R.id.homework_check_title).endsWith("数学"));
        assertEquals("已反馈", text(checked, R.id.homework_check_state));
        assertEquals("对8题错2题正确率80%", text(checked, R.id.homework_check_feedback_result));
        // The progress line joins the tutor's name, the state and the number of checks used,
        // separated by two spaces.
        assertEquals("周老师  已批改  消耗1次", text(checked, R.id.homework_check_progress_consume));
        View answered = records.mAdapter.getView(1, null, records.mListView);
        // The answered record's state is empty text, not a hidden view.
        assertEquals("", text(answered, R.id.homework_check_state));
    }

    @Test
    public void recordOpensItsPaperAsTheServerHoldsIt() throws Exception {
        LoginSteps.loginAs(9011);
        HomeworkCheckRecordActivity records =
                Robolectric.buildActivity(HomeworkCheckRecordActivity.class).setup().get();
        LoginSteps.await(() -> records.homeworks.size() == 2, "the server's answer");
        // The position counts the list's headers, so the header count is the first record; the
        // null view and id 0 are passed as they are.
        records.mListView.performItemClick(null, records.mListView.getHeaderViewsCount(), 0);
        Intent next = shadowOf(records).getNextStartedActivity();
        // The first record is 501, read as a long extra; 0 is the default if the extra is missing.
        assertEquals(501L, next.getLongExtra(HomeworkCheckDetailActivity.HOMEWORK_ID, 0));

        HomeworkCheckDetailActivity detail =
                Robolectric.buildActivity(HomeworkCheckDetailActivity.class, next).setup().get();
        ViewPager papers = detail.findViewById(R.id.viewpager);
        LoginSteps.await(() -> papers.getAdapter().getCount() == 1, "the record's paper");
        HomeworkCheckDetailLayout paper = (HomeworkCheckDetailLayout) papers.getChildAt(0);
        // The page's mark layout fills after the page itself, so it is waited for separately.
        LoginSteps.await(() -> paper.getCheckMarkLayout().getChildCount() == 1, "its one mark");
        // The answer is adopted already (state 3): only the feedback is offered.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.btn_feedback).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.btn_take).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.btn_refuse).getVisibility());
    }
}
