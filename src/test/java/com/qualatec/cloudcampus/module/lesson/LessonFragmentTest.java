/*
 * Runs MainActivity for 9011 and, through lessonTab, waits for its LessonFragment to show the
 * server's plugins. The first test gives the server a count for one key and checks that only the
 * second tab shows the red dot, then opens the homework check from the first item. The second test
 * replaces the server's answer to the plugin request and checks that a plugin with an unknown key
 * is left out. Both tests clear cached LessonBean rows first.
 */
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
import com.qualatec.thrift.plugin.GetLessonInfoPluginListRsp;
import com.qualatec.thrift.plugin.Plugin;

import java.util.Arrays;
import java.util.function.IntPredicate;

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
        // Puts a numeric count of 1 under lesson.xqfx in the server's state for 11; this count
        // must make the red dot show.
        backend.server.state.countsOf(11).put("lesson.xqfx", new Count().setKey("lesson.xqfx")
                .setType(CountType.CountType_Num).setValue("1"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Exactly three items are waited for, so a tab that is still filling keeps the poll going.
        LessonFragment lesson = lessonTab(main, count -> count == 3);

        assertEquals("我的课堂", lesson.tvLessonTitle.getText().toString());
        ViewGroup tabs = main.findViewById(R.id.indicator);
        // In the indicator, each tab's second child is its dot: the tab at index 1 shows it and
        // the tab at index 2 does not.
        assertEquals(View.VISIBLE, ((ViewGroup) tabs.getChildAt(1)).getChildAt(1).getVisibility());
        assertEquals(View.GONE, ((ViewGroup) tabs.getChildAt(2)).getChildAt(1).getVisibility());
        assertTrue(lesson.tvIntroduce.getText().toString().startsWith("李老师，欢迎来到"));
        LessonItem check = (LessonItem) lesson.mainGridView.getAdapter().getItem(0);
        assertEquals("作业检查", check.title);
        // The click goes to the item's layout view, whose listener starts
        // HomeworkCheckRecordActivity from MainActivity.
        lesson.mainGridView.getAdapter().getView(0, null, lesson.mainGridView)
                .findViewById(R.id.layout).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(HomeworkCheckRecordActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void pluginOfUnknownKeyIsLeftOutOfTheTab() throws Exception {
        LoginSteps.loginAs(9011);
        // No tab cached by an earlier test may race the server's answer.
        new BaseDao<>(LessonBean.class).deleteAll();
        // Next to the homework check the server offers a plugin this version has no item for, and
        // no page to open either.
        backend.server.on("GetLessonInfoPluginListReq", call -> new GetLessonInfoPluginListRsp()
                .setLessonTitle("我的课堂").setLessonList(Arrays.asList(
                        new Plugin().setKey("lesson.zyjc").setTitle("作业检查"),
                        new Plugin().setKey("lesson.future").setTitle("新栏目"))));
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Any count above zero is accepted, because the exact count is asserted next.
        LessonFragment lesson = lessonTab(main, count -> count > 0);

        // Only the known key is kept, so the grid has one item, not two.
        assertEquals(1, lesson.mainGridView.getAdapter().getCount());
        assertEquals("作业检查",
                ((LessonItem) lesson.mainGridView.getAdapter().getItem(0)).title);
    }

    /** Waits until the main screen's lesson tab shows a number of items that the test accepts. */
    private static LessonFragment lessonTab(MainActivity main, IntPredicate accepted) {
        // A one-element array lets the lambda store the fragment, since a lambda can only read
        // effectively final locals.
        LessonFragment[] lesson = new LessonFragment[1];
        LoginSteps.await(() -> {
            // The fragment manager is searched on every poll, so a LessonFragment added after
            // setup is still found; the last match wins.
            for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
                if (fragment instanceof LessonFragment) {
                    lesson[0] = (LessonFragment) fragment;
                }
            }
            // The null check comes first, so a missing fragment keeps the poll waiting instead of
            // throwing.
            return lesson[0] != null
                    && accepted.test(lesson[0].mainGridView.getAdapter().getCount());
        }, "the server's answer");
        return lesson[0];
    }
}
