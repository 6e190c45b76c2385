/*
 * Fills in JoinRegisterActivity's school, contact and phone fields, picks a role by tapping its
 * row, and submits. No backend rule is involved: the application is read back from the feedback
 * agent's default conversation. The last reply there must contain the entered data and the work
 * role's label. The second test shows that tapping the student row twice ends on the work role.
 */
package com.qualatec.cloudcampus.ui.me;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;

import com.qualatec.cloudcampus.R;
import com.umeng.fb.FeedbackAgent;
import com.umeng.fb.model.Reply;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 11: a school applies to join; the application goes out as feedback. */
@RunWith(RobolectricTestRunner.class)
public class JoinRegisterActivityTest {

    @Test
    public void applicationIsSentAsFeedback() throws Exception {
        JoinRegisterActivity join = Robolectric.buildActivity(JoinRegisterActivity.class).setup().get();
        ((EditText) join.findViewById(R.id.edit_join_schoolName)).setText("实验小学");
        ((EditText) join.findViewById(R.id.edit_join_contactName)).setText("张老师");
        ((EditText) join.findViewById(R.id.edit_join_phoneNumber)).setText("13900000003");
        // Tapping the row, not the checkbox itself, must tick the work role's box; idling lets the
        // click's posted work run.
        join.findViewById(R.id.ll_join_work).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((CheckBox) join.findViewById(R.id.check_join_work)).isChecked());
        // With the three fields and a role set, the submit button must be enabled.
        assertTrue(join.findViewById(R.id.btn_join_sure).isEnabled());

        join.findViewById(R.id.btn_join_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Submitting closes the screen once the main looper has run.
        assertTrue(join.isFinishing());
        List<Reply> sent = new FeedbackAgent(RuntimeEnvironment.getApplication())
                .getDefaultConversation().getReplyList();
        // The newest reply is last in the list; the assertion message is the text itself, so a
        // failure shows what was sent.
        String application = sent.get(sent.size() - 1).content;
        assertTrue(application, application.contains("实验小学") && application.contains("13900000003")
                && application.contains(join.getString(R.string.join_work)));
    }

    @Test
    public void secondTapOnTheSameRoleSubmitsTheOtherRole() throws Exception {
        JoinRegisterActivity join =
                Robolectric.buildActivity(JoinRegisterActivity.class).setup().get();
        join.findViewById(R.id.ll_join_student).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The second tap on the same row switches to the other role instead of leaving the student
        // one checked or unticking it.
        join.findViewById(R.id.ll_join_student).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((CheckBox) join.findViewById(R.id.check_join_work)).isChecked());
        ((EditText) join.findViewById(R.id.edit_join_schoolName)).setText("实验小学");
        ((EditText) join.findViewById(R.id.edit_join_contactName)).setText("张老师");
        ((EditText) join.findViewById(R.id.edit_join_phoneNumber)).setText("13900000003");

        join.findViewById(R.id.btn_join_sure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        List<Reply> sent = new FeedbackAgent(RuntimeEnvironment.getApplication())
                .getDefaultConversation().getReplyList();
        String application = sent.get(sent.size() - 1).content;
        // The submitted text carries the work role's label although only the student row was
        // tapped.
        assertTrue(application, application.contains(join.getString(R.string.join_work)));
    }
}
