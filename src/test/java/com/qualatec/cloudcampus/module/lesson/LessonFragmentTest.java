package com.qualatec.cloudcampus.module.lesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.BackendRule;
import com.qualatec.cloudcampus.account.LoginSteps;
import com.qualatec.cloudcampus.module.homeworkCheck.HomeworkCheckRecordActivity;
import com.qualatec.cloudcampus.module.lesson.item.LessonItem;
import com.qualatec.cloudcampus.ui.MainActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 47: the teacher's lesson tab shows the server's plugins and opens the homework check. */
@RunWith(RobolectricTestRunner.class)
public class LessonFragmentTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void teacherTabListsPluginsAndOpensTheCheck() throws Exception {
        LoginSteps.loginAs(9011);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        LessonFragment[] lesson = new LessonFragment[1];
        LoginSteps.await(() -> {
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof LessonFragment) {
                    lesson[0] = (LessonFragment) fragment;
                }
            }
            return lesson[0] != null && lesson[0].mainGridView.getAdapter().getCount() == 3;
        }, "the server's answer");

        assertEquals("我的课堂", lesson[0].tvLessonTitle.getText().toString());
        assertTrue(lesson[0].tvIntroduce.getText().toString().startsWith("李老师，欢迎来到"));
        LessonItem check = (LessonItem) lesson[0].mainGridView.getAdapter().getItem(0);
        assertEquals("作业检查", check.title);
        lesson[0].mainGridView.getAdapter().getView(0, null, lesson[0].mainGridView)
                .findViewById(R.id.layout).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(HomeworkCheckRecordActivity.class.getName(), next.getComponent().getClassName());
    }
}
