/*
 * Drives HomeworkActivity and the screens it opens under Robolectric, against the server that
 * BackendRule provides. Each test logs in through LoginSteps, opens a screen and polls
 * LoginSteps.await until the server's answer shows, and only then asserts or clicks. The helpers
 * row, text and openList are reused by the publish, count and check-record tests to read list
 * rows. When a click starts a screen, the next activity is built from the started Intent so that
 * it gets the extras the app passed.
 */
package com.qualatec.cloudcampus.module.homework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.BackendRule;
import com.qualatec.cloudcampus.account.LoginSteps;
import com.qualatec.cloudcampus.jsbridge.WebActivity;
import com.qualatec.cloudcampus.view.listview.XListView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 33, 35-38: the homework list, its paid-access gate, confirming and deleting. */
@RunWith(RobolectricTestRunner.class)
public class HomeworkActivityTest {
    /**
     * JUnit makes a new instance of the test class for every test, so each test gets a fresh
     * BackendRule.
     */
    @Rule
    public final BackendRule backend = new BackendRule();

    /** The index-th homework row as the list shows it (null until it shows that many). */
    static View row(HomeworkActivity activity, int index) {
        XListView list = activity.mListView;
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Only HomeworkBean items count toward index, so headers, footers and other items are
            // skipped. index is compared before it drops: for index 1, the first bean turns it to
            // 0 and the second bean matches.
            if (adapter.getItem(i) instanceof HomeworkBean && index-- == 0) {
                // Without a layout pass a Robolectric list has no child views. The tall 480 by
                // 4000 box lets the rows be created, so getChildAt can find this one.
                list.layout(0, 0, 480, 4000);
                // Child views are numbered from the first visible position, not from the adapter's
                // start, so adapter position i is shifted by it; at scroll 0 the two are equal.
                return list.getChildAt(i - list.getFirstVisiblePosition());
            }
        }
        // Reached when the adapter holds fewer than index+1 homework beans, for example index 0 on
        // an empty list.
        return null;
    }

    /**
     * Throws if no view has this id or the view is not a TextView, since findViewById then returns
     * null or the cast fails.
     */
    public static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Opens the list and waits until its refresh header closes on the server's rows, the homework
     * with these contents (rows the database keeps from before show first).
     */
    static HomeworkActivity openList(String... contents) throws Exception {
        // setup() takes the activity through create, start and resume before the poll begins.
        HomeworkActivity activity = Robolectric.buildActivity(HomeworkActivity.class).setup().get();
        LoginSteps.await(() -> {
            List<String> shown = new ArrayList<>();
            ListAdapter adapter = activity.mListView.getAdapter();
            // While the refresh header is still open, the view at position 0 is built with a
            // positive height. The poll keeps waiting until that height is zero or less.
            if (adapter.getView(0, null, activity.mListView).getLayoutParams().height > 0) {
                return false;
            }
            for (int i = 0; i < adapter.getCount(); i++) {
                if (adapter.getItem(i) instanceof HomeworkBean) {
                    shown.add(((HomeworkBean) adapter.getItem(i)).homework.getContent());
                }
            }
            // The match is exact and ordered, so an extra row, a missing row or rows in another
            // order keep the poll waiting.
            return shown.equals(Arrays.asList(contents));
        }, "the server's answer");
        return activity;
    }

    @Test
    public void parentSeesTheClassHomeworkToConfirm() throws Exception {
        LoginSteps.loginAs(9021);
        HomeworkActivity activity = openList("背诵课文第三课");

        View row = row(activity, 0);
        assertNotNull(row);
        assertEquals("背诵课文第三课", text(row, R.id.expandable_text));
        // The state view shows the confirm prompt while this account has not yet confirmed.
        assertEquals("确认完成", text(row, R.id.tv_homework_state));
        TextView notice = activity.findViewById(R.id.uncheck_count_number_notice_bar);
        // The notice bar counts the unconfirmed homework, one here, and must be visible.
        assertEquals("1条作业未确认", notice.getText().toString());
        assertEquals(View.VISIBLE, notice.getVisibility());
    }

    @Test
    public void parentWithoutPrivilegeIsOfferedTheBuyPage() throws Exception {
        LoginSteps.loginAs(9022);
        HomeworkActivity activity = Robolectric.buildActivity(HomeworkActivity.class).setup().get();

        // Only the hidden list is waited for; the gate layout is checked and its button clicked
        // after it.
        LoginSteps.await(() -> activity.mListView.getVisibility() == View.GONE, "the server's answer");
        assertEquals(View.VISIBLE, activity.privilegeLayout.getVisibility());
        // The click starts WebActivity, so the page is read from the Intent that the shadow
        // recorded.
        activity.privilegeBtn.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        // The buy page is passed in the EXTRA_URL extra, not as the Intent's data.
        assertEquals("http://127.0.0.1/buy/homework.html", next.getStringExtra(WebActivity.EXTRA_URL));
    }

    @Test
    public void parentConfirmsAndTheTeacherSeesWhoDid() throws Exception {
        LoginSteps.loginAs(9021);
        HomeworkActivity parentList = openList("背诵课文第三课");
        View state = row(parentList, 0).findViewById(R.id.tv_homework_state);
        // Once the answer arrives the state view is disabled, and only then is its text the done
        // state.
        state.performClick();
        LoginSteps.await(() -> !state.isEnabled(), "the server's answer");
        assertEquals("已完成", ((TextView) state).getText().toString());

        // Switching to 9011 keeps the same backend, so the confirmation made above is what this
        // second list reports as feedback.
        LoginSteps.loginAs(9011);
        HomeworkActivity teacherList = openList("背诵课文第三课");
        assertEquals("已反馈", text(row(teacherList, 0), R.id.tv_homework_state));
        // row is called again rather than reusing the row from the line above. The click starts
        // HomeworkFeedbackActivity, which is built from that Intent so it gets the homework's
        // extras.
        row(teacherList, 0).findViewById(R.id.tv_homework_state).performClick();
        Intent next = shadowOf(teacherList).getNextStartedActivity();
        HomeworkFeedbackActivity feedback =
                Robolectric.buildActivity(HomeworkFeedbackActivity.class, next).setup().get();
        TextView summary = feedback.findViewById(R.id.tv_homework_feedback_check_summary);
        // The summary counts 1 of 2 confirmed, the single confirmation this test made.
        LoginSteps.await(() -> summary.getText().toString().equals("1/2人确认完成"), "the server's answer");
    }

    @Test
    public void teacherDeletesOwnHomework() throws Exception {
        LoginSteps.loginAs(9011);
        HomeworkActivity list = openList("背诵课文第三课");
        // The delete asks first through a MaterialDialog, found as the latest dialog shown; only
        // its positive button goes on with the delete.
        row(list, 0).findViewById(R.id.tv_homework_operate_delete).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog())
                .getActionButton(DialogAction.POSITIVE).performClick();
        // Only headers and footers are left once the deleted row is gone.
        LoginSteps.await(() -> list.mListView.getAdapter().getCount()
                == list.mListView.getHeaderViewsCount() + list.mListView.getFooterViewsCount(), "the server's answer");

        // A fresh activity asks the server again. Its empty layout shows the homework is gone from
        // the server, not only from the first list.
        HomeworkActivity reopened = Robolectric.buildActivity(HomeworkActivity.class).setup().get();
        LoginSteps.await(() -> reopened.emptyLayout.getVisibility() == View.VISIBLE, "the server's answer");
        assertEquals(View.VISIBLE, reopened.mHomeworkBtn.getVisibility());
    }

    @Test
    public void parentConfirmsFromTheUnconfirmedList() throws Exception {
        LoginSteps.loginAs(9021);
        HomeworkActivity list = openList("背诵课文第三课");
        // Clicking the notice bar's layout starts HomeUnCheckedActivity, which is built from that
        // Intent.
        list.findViewById(R.id.uncheck_count_number_layout).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        HomeUnCheckedActivity unchecked =
                Robolectric.buildActivity(HomeUnCheckedActivity.class, next).setup().get();
        XListView rows = unchecked.findViewById(R.id.base_listview);
        // Waits for at least one row beyond the header and footer views.
        LoginSteps.await(() -> rows.getAdapter().getCount() > rows.getHeaderViewsCount()
                + rows.getFooterViewsCount(), "the server's answer");
        // Same layout pass as in row(). At scroll 0, the child at the header count is the first
        // homework.
        rows.layout(0, 0, 480, 4000);
        TextView state = rows.getChildAt(rows.getHeaderViewsCount()).findViewById(R.id.tv_homework_state);
        assertEquals("确认完成", state.getText().toString());
        state.performClick();
        // The disabled state marks that the confirmation went through.
        LoginSteps.await(() -> !state.isEnabled(), "the server's answer");

        // Built without the Intent, this new list reloads and must show its empty view, since no
        // unconfirmed homework is left.
        HomeUnCheckedActivity again = Robolectric.buildActivity(HomeUnCheckedActivity.class).setup().get();
        LoginSteps.await(
                () -> again.findViewById(R.id.empty_view_fl).getVisibility() == View.VISIBLE, "the server's answer");
    }
}
