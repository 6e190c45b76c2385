/*
 * Lists the learning analyses for 9011 and clicks the first one, which starts
 * LearnAnalysisDetailsActivity with its id. The detail is built from that Intent, and clicking its
 * first item must start TutorInformationActivity. Row counts leave out header views, and in the
 * list the footers too.
 */
package com.qualatec.cloudcampus.module.homeworkCheck.learnAnalysis;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListAdapter;

import com.qualatec.cloudcampus.account.BackendRule;
import com.qualatec.cloudcampus.account.LoginSteps;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 45 (and the tutor card of 46): the analysis list and a detail show the server's rows; a row
 * opens its detail, the detail's head the tutor's information.
 */
@RunWith(RobolectricTestRunner.class)
public class LearnAnalysisActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void listOpensDetailThenTutor() {
        LoginSteps.loginAs(9011);
        LearnAnalysisActivity list = Robolectric.buildActivity(LearnAnalysisActivity.class).setup().get();
        ListAdapter rows = list.mListview.getAdapter();
        int first = list.mListview.getHeaderViewsCount();
        // Waits for two rows besides the headers and footers.
        LoginSteps.await(() -> rows.getCount() - first - list.mListview.getFooterViewsCount() == 2,
                "the server's analyses");
        // The click goes to the view the adapter builds, so the row's own click listener starts
        // the detail, not the list's item click.
        rows.getView(first, null, list.mListview).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(LearnAnalysisDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The first analysis has id 601, read as a long extra with 0 as the default.
        assertEquals(601L, next.getLongExtra(LearnAnalysisDetailsActivity.ANALYSIS_ID, 0));

        LearnAnalysisDetailsActivity detail =
                Robolectric.buildActivity(LearnAnalysisDetailsActivity.class, next).setup().get();
        // Three rows besides the headers; footers are not subtracted here.
        LoginSteps.await(() -> detail.mListView.getAdapter().getCount()
                - detail.mListView.getHeaderViewsCount() == 3, "the analysis's rows");
        // Position 0 is taken without skipping headers; the class comment calls this the detail's
        // head, which opens the tutor's information.
        detail.mListView.getAdapter().getView(0, null, detail.mListView).performClick();
        assertEquals(TutorInformationActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }
}
