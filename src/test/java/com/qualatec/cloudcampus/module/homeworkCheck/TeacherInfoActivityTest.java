package com.qualatec.cloudcampus.module.homeworkCheck;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.qualatec.cloudcampus.module.homework.BackendLogin;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 46: the tutor's profile as the server sends it. */
@RunWith(RobolectricTestRunner.class)
public class TeacherInfoActivityTest {
    @Rule
    public final BackendLogin login = new BackendLogin();

    @Test
    public void tutorProfileIsShown() throws Exception {
        login.as(9011);
        TeacherInfoActivity info = Robolectric.buildActivity(TeacherInfoActivity.class).setup().get();
        assertTrue(BackendLogin.await(() -> "周老师".equals(info.mTeacherName.getText().toString())));
        assertEquals("实验中学", info.mSchoolName.getText().toString());
        assertEquals("8年", info.mTeacherAge.getText().toString());
        assertEquals("数学", info.mGoodSubject.getText().toString());
        assertEquals("120", info.mTeacherModifyNum.getText().toString());
        assertFalse(info.mLoadingDialog.isShowing());
    }
}
