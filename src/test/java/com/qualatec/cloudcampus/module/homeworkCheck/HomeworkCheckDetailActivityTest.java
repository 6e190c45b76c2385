/*
 * Before each test, opens HomeworkCheckDetailActivity for record 502 and waits for its single
 * page. The tests then check which buttons show, or click adopt or refuse and answer the dialog.
 * The decision's effect is read from HomeworkCheckRecordActivity, whose second row must show the
 * feedback state with no toast shown along the way.
 */
package com.qualatec.cloudcampus.module.homeworkCheck;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatRatingBar;
import android.view.View;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.BackendRule;
import com.qualatec.cloudcampus.account.LoginSteps;
import com.qualatec.cloudcampus.module.homeworkCheck.homeworkDetail.HomeworkCheckDetailActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 42-43: a checked paper as the server holds it; adopting or refusing the answer. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkCheckDetailActivityTest {
    @Rule
    public final BackendRule backend = new BackendRule();
    private HomeworkCheckDetailActivity detail;

    @Before
    public void openAnsweredRecord() throws Exception {
        LoginSteps.loginAs(9011);
        // The record id travels in the HOMEWORK_ID extra as a long, hence 502L rather than an int.
        Intent intent = new Intent().putExtra(HomeworkCheckDetailActivity.HOMEWORK_ID, 502L);
        detail = Robolectric.buildActivity(HomeworkCheckDetailActivity.class, intent).setup().get();
        ViewPager papers = detail.findViewById(R.id.viewpager);
        // A page count of one means the record has arrived; the tests click only after that.
        LoginSteps.await(() -> papers.getAdapter().getCount() == 1, "the server's answer");
    }

    /**
     * Reloads the records until the answered one (502, second) shows feedback given; the app took
     * the server's answer to the decision without an error toast.
     */
    private static void awaitRecordDecided() {
        HomeworkCheckRecordActivity records =
                Robolectric.buildActivity(HomeworkCheckRecordActivity.class).setup().get();
        LoginSteps.await(() -> {
            // Each poll starts a new refresh, so the list keeps reloading until the decision shows
            // instead of staying on its first answer.
            records.mListView.startRefresh();
            // Record 502 is the second of two, so position 1 is checked, and its state must read
            // the feedback text.
            return records.homeworks.size() == 2 && "已反馈".equals(((TextView) records.mAdapter
                    .getView(1, null, records.mListView).findViewById(R.id.homework_check_state))
                    .getText().toString());
        }, "the record decided");
        // Robolectric counts toasts per test, so any toast shown during the decision fails the
        // test here.
        assertEquals("error toasts", 0, ShadowToast.shownToastCount());
    }

    @Test
    public void paperShowsWithItsActions() {
        assertEquals(View.VISIBLE,
                detail.findViewById(R.id.homeworkcheck_detail_toolbar).getVisibility());
        for (int id : new int[]{R.id.btn_take, R.id.btn_refuse, R.id.btn_feedback}) {
            // The adopt, refuse and feedback buttons all show for this record.
            assertEquals(View.VISIBLE, detail.findViewById(id).getVisibility());
        }
        // The wrong-question feedback button and the mark layout stay hidden on this screen.
        assertEquals(View.GONE, detail.findViewById(R.id.btn_wrong_feedback).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.wrong_mark_layout).getVisibility());
    }

    @Test
    public void adoptingDecidesTheRecord() throws Exception {
        detail.findViewById(R.id.btn_take).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The adopt dialog's custom view holds the rating bar and the comment field, filled in
        // before the positive button is clicked.
        View form = dialog.getCustomView();
        ((AppCompatRatingBar) form.findViewById(R.id.homeworkcheck_detail_take_dialog_rating)).setRating(4);
        ((TextView) form.findViewById(R.id.homeworkcheck_detail_take_dialog_text)).setText("讲得清楚");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        awaitRecordDecided();
    }

    @Test
    public void refusingWithTheOfferedReasonDecidesTheRecord() throws Exception {
        detail.findViewById(R.id.btn_refuse).performClick();
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The refuse dialog opens with its first reason already selected, so the positive button
        // goes on with that reason without a choice.
        assertEquals(0, dialog.getSelectedIndex());
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        awaitRecordDecided();
    }
}
