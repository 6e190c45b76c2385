package com.qualatec.cloudcampus.module.homeworkCheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.BackendRule;
import com.qualatec.cloudcampus.account.LoginSteps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 40: the teacher's homework check records, with the tutor's feedback on checked ones. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkCheckRecordActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void recordsShowTheTutorsFeedback() throws Exception {
        LoginSteps.loginAs(9011);
        HomeworkCheckRecordActivity records =
                Robolectric.buildActivity(HomeworkCheckRecordActivity.class).setup().get();
        LoginSteps.await(() -> records.homeworks.size() == 2, "the server's answer");

        View checked = records.mAdapter.getView(0, null, records.mListView);
        assertTrue(text(checked, R.id.homework_check_title).endsWith("数学"));
        assertEquals("已反馈", text(checked, R.id.homework_check_state));
        assertEquals("对8题错2题正确率80%", text(checked, R.id.homework_check_feedback_result));
        assertEquals("周老师  已批改  消耗1次", text(checked, R.id.homework_check_progress_consume));
        View answered = records.mAdapter.getView(1, null, records.mListView);
        assertEquals("", text(answered, R.id.homework_check_state));
    }
}
