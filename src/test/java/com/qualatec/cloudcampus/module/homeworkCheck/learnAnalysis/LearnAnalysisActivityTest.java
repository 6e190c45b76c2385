package com.qualatec.cloudcampus.module.homeworkCheck.learnAnalysis;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Job 45 (and the tutor card of 46): the analysis list and detail show the rows the code builds
 * (it sends no request yet); a row opens the detail, the detail's head the tutor's information.
 */
@RunWith(RobolectricTestRunner.class)
public class LearnAnalysisActivityTest {

    @Test
    public void listOpensDetailThenTutor() {
        LearnAnalysisActivity list = Robolectric.buildActivity(LearnAnalysisActivity.class).setup().get();
        ListAdapter rows = list.mListview.getAdapter();
        int first = list.mListview.getHeaderViewsCount();
        assertEquals(5, rows.getCount() - first - list.mListview.getFooterViewsCount());
        rows.getView(first, null, list.mListview).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(LearnAnalysisDetailsActivity.class.getName(), next.getComponent().getClassName());

        LearnAnalysisDetailsActivity detail =
                Robolectric.buildActivity(LearnAnalysisDetailsActivity.class, next).setup().get();
        assertEquals(4, detail.mListView.getAdapter().getCount() - detail.mListView.getHeaderViewsCount());
        detail.mListView.getAdapter().getView(0, null, detail.mListView).performClick();
        assertEquals(TutorInformationActivity.class.getName(),
                shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
    }
}
