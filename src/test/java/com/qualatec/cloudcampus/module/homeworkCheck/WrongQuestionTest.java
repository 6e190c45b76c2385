/*
 * Builds paper screens from a PAPER_ID extra for 9011 and waits for the server's answer before
 * checking which layout shows. WrongMarkActivity must hide the paper layout and show the mark
 * layout. WrongQuestionDetailActivity must hide its toolbar, and its wrong-feedback button must
 * start WrongQuestionFeedBackActivity.
 */
package com.qualatec.cloudcampus.module.homeworkCheck;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.BackendRule;
import com.qualatec.cloudcampus.account.LoginSteps;
import com.qualatec.cloudcampus.module.homeworkCheck.homeworkDetail.PaperDetailActivity;
import com.qualatec.cloudcampus.module.homeworkCheck.homeworkDetail.WrongMarkActivity;
import com.qualatec.cloudcampus.module.homeworkCheck.homeworkDetail.WrongQuestionDetailActivity;
import com.qualatec.cloudcampus.module.homeworkCheck.homeworkDetail.WrongQuestionFeedBackActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 44: marking wrong questions on a paper, a wrong question's paper, and its feedback form
 * (the code sends neither the marks nor the feedback yet).
 */
@RunWith(RobolectricTestRunner.class)
public class WrongQuestionTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void markingOpensThePaperForWrongMarks() throws Exception {
        LoginSteps.loginAs(9011);
        // The extra is a long; 1L and 2L pick the two papers these tests open.
        Intent intent = new Intent().putExtra(PaperDetailActivity.PAPER_ID, 1L);
        WrongMarkActivity mark = Robolectric.buildActivity(WrongMarkActivity.class, intent).setup().get();
        View paper = mark.findViewById(R.id.homeworkcheck_detail_layout);
        // The paper layout going GONE marks the answer; the mark layout is then checked at once.
        LoginSteps.await(() -> paper.getVisibility() == View.GONE, "the server's answer");
        assertEquals(View.VISIBLE, mark.findViewById(R.id.wrong_mark_layout).getVisibility());
    }

    @Test
    public void wrongQuestionLeadsToItsFeedback() throws Exception {
        LoginSteps.loginAs(9011);
        Intent intent = new Intent().putExtra(PaperDetailActivity.PAPER_ID, 2L);
        WrongQuestionDetailActivity question =
                Robolectric.buildActivity(WrongQuestionDetailActivity.class, intent).setup().get();
        View toolbar = question.findViewById(R.id.homeworkcheck_toolbar_layout);
        // The hidden toolbar marks the answer here, and the feedback button is clicked only after
        // it.
        LoginSteps.await(() -> toolbar.getVisibility() == View.GONE, "the server's answer");
        question.findViewById(R.id.btn_wrong_feedback).performClick();
        // Only the started activity's class is checked, not its extras.
        assertEquals(WrongQuestionFeedBackActivity.class.getName(),
                shadowOf(question).getNextStartedActivity().getComponent().getClassName());
    }
}
