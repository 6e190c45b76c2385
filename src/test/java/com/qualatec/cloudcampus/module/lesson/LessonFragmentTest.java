package com.qualatec.cloudcampus.module.lesson;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.BackendRule;
import com.qualatec.cloudcampus.account.LoginSteps;
import com.qualatec.cloudcampus.data.BaseDao;
import com.qualatec.cloudcampus.module.homeworkCheck.HomeworkCheckRecordActivity;
import com.qualatec.cloudcampus.module.lesson.bean.LessonBean;
import com.qualatec.cloudcampus.module.lesson.item.LessonItem;
import com.qualatec.cloudcampus.ui.MainActivity;
import com.qualatec.thrift.plugin.Count;
import com.qualatec.thrift.plugin.CountType;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 47: the teacher's lesson tab shows the server's plugins, a badged one puts the red dot on
 * the lessons tab, and the homework check opens.
 */
@RunWith(RobolectricTestRunner.class)
public class LessonFragmentTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void teacherTabListsPluginsAndOpensTheCheck() throws Exception {
        LoginSteps.loginAs(9011);
        // A lesson tab that an earlier test cached for this teacher would race the server's answer.
        new BaseDao<>(LessonBean.class).deleteAll();
        backend.server.state.countsOf(11).put("lesson.xqfx", new Count().setKey("lesson.xqfx")
                .setType(CountType.CountType_Num).setValue("1"));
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
        ViewGroup tabs = main.findViewById(R.id.indicator);
        assertEquals(View.VISIBLE, ((ViewGroup) tabs.getChildAt(1)).getChildAt(1).getVisibility());
        assertEquals(View.GONE, ((ViewGroup) tabs.getChildAt(2)).getChildAt(1).getVisibility());
        assertTrue(lesson[0].tvIntroduce.getText().toString().startsWith("李老师，欢迎来到"));
        LessonItem check = (LessonItem) lesson[0].mainGridView.getAdapter().getItem(0);
        assertEquals("作业检查", check.title);
        lesson[0].mainGridView.getAdapter().getView(0, null, lesson[0].mainGridView)
                .findViewById(R.id.layout).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(HomeworkCheckRecordActivity.class.getName(), next.getComponent().getClassName());
    }
}
