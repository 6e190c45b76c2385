/*
 * Checks a parent's score screen using BackendTest's login and waitFor helpers. Level names are
 * saved first, then the list loads two exams from the backend. The first row's level grid and the
 * second row's report link are checked, and the report must open in the web screen at the built-in
 * address.
 */
package com.qualatec.cloudcampus.module.score;

import static com.qualatec.cloudcampus.module.homework.HomeworkActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.GridView;
import android.widget.TextView;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.config.type.ExamConfigManager;
import com.qualatec.cloudcampus.jsbridge.WebActivity;
import com.qualatec.cloudcampus.module.BackendTest;
import com.qualatec.thrift.cloudcampus.ExamConfig;
import com.qualatec.thrift.cloudcampus.GetExamConfigRsp;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 59 and 60: a parent's exam list with its level summary, and one exam's report page. */
@RunWith(RobolectricTestRunner.class)
public class ScoreActivityTest extends BackendTest {

    @Test
    public void examListShowsLevelsAndOpensReport() {
        // Logs in before the screen is built, since the title is read right after setup.
        login(9021);
        // The level names as an earlier config sync stored them.
        ExamConfigManager.getInstance().saveExamConfig(new GetExamConfigRsp(Arrays.asList(
                new ExamConfig(1, "A"), new ExamConfig(2, "B"))));
        // The level names must be saved before setup, so that actionNames maps level id 1 to "A".
        ScoreActivity score = Robolectric.buildActivity(ScoreActivity.class).setup().get();
        assertEquals("王小明的考试成绩",
                ((TextView) score.findViewById(R.id.titleBar_title)).getText().toString());
        assertEquals("A", score.actionNames.get(1L));

        // The list loads only on refresh; waitFor polls until the screen's total reaches 2.
        score.mListView.startRefresh();
        waitFor(() -> score.getTotalCount() == 2);
        // Adapter positions include the list headers, so the first exam row is at
        // getHeaderViewsCount().
        View row = score.mListView.getAdapter().getView(
                score.mListView.getHeaderViewsCount(), null, score.mListView);
        assertEquals("期末考试", text(row, R.id.tv_score_describe));
        // The first exam shows no report link.
        assertEquals(View.GONE, row.findViewById(R.id.tv_score_grid_check).getVisibility());
        GridView levels = (GridView) row.findViewById(R.id.gridView_score);
        View cell = levels.getAdapter().getView(0, null, levels);
        assertEquals("A", text(cell, R.id.tv_score_grid_item));
        // Its grid cell shows level A with a count of 4 subjects.
        assertEquals("4科", text(cell, R.id.tv_score_grid_grade));

        View midterm = score.mListView.getAdapter().getView(
                score.mListView.getHeaderViewsCount() + 1, null, score.mListView);
        // The second row's link is shown, and clicking it starts the web screen.
        midterm.findViewById(R.id.tv_score_grid_check).performClick();
        Intent report = shadowOf(score).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), report.getComponent().getClassName());
        // The online config has no url_score_detail here, so the built-in report address is used,
        // for the parent's family.
        WebActivity web = Robolectric.buildActivity(WebActivity.class, report).setup().get();
        // Expects the exam id and userId as query parameters of the loaded report address.
        assertEquals("http://www.score-reports.example/project/report.php?examId=701&userId=301",
                shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
