/*
 * Opens TeacherInfoActivity for 9011 and waits until the server's name is shown. It then checks
 * the school, years, subject and count fields, and that the loading dialog has closed.
 */
package com.qualatec.cloudcampus.module.homeworkCheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import com.qualatec.cloudcampus.account.BackendRule;
import com.qualatec.cloudcampus.account.LoginSteps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 46: the tutor's profile as the server sends it. */
@RunWith(RobolectricTestRunner.class)
public class TeacherInfoActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void tutorProfileIsShown() throws Exception {
        LoginSteps.loginAs(9011);
        TeacherInfoActivity info = Robolectric.buildActivity(TeacherInfoActivity.class).setup().get();
        // Only the name is polled; the other fields are asserted right after it, so they must be
        // set no later than the name.
        LoginSteps.await(() -> "周老师".equals(info.mTeacherName.getText().toString()), "the server's answer");
        assertEquals("实验中学", info.mSchoolName.getText().toString());
        assertEquals("8年", info.mTeacherAge.getText().toString());
        assertEquals("数学", info.mGoodSubject.getText().toString());
        assertEquals("120", info.mTeacherModifyNum.getText().toString());
        // The loading dialog must be closed by the time the answer is shown.
        assertFalse(info.mLoadingDialog.isShowing());
    }
}
