/*
 * Exercises the notice screen's tabs against a BackendServer that openTab starts for each test and
 * stopBackend stops. Page 0 is the class tab and page 1 the school tab. A page is filled by
 * pulling its list, and rows are read past the list's header views. Parent 9021 reads, copies,
 * opens an attachment and confirms, and teacher 9011 deletes a notice. confirmThenAskWhoRead
 * chains a parent's confirmation with the sender's view of who has read.
 */
package com.qualatec.cloudcampus.module.notice;

import static com.qualatec.cloudcampus.module.notice.TestSession.pull;
import static com.qualatec.cloudcampus.module.notice.TestSession.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import backend.BackendServer;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.jsbridge.WebActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 48, 51-54: the notice tabs, as a parent and as the sender see them. */
@RunWith(RobolectricTestRunner.class)
public class NoticeActivityTest {
    /**
     * Set only through openTab, so every test must reach openTab, directly or through
     * confirmThenAskWhoRead, before stopBackend needs it. A second openTab overwrites the
     * reference.
     */
    private BackendServer backend;
    /**
     * Replaced when confirmThenAskWhoRead logs the sender in, so after that call it holds the
     * sender's screen, not the parent's.
     */
    private NoticeActivity activity;

    @After
    public void stopBackend() {
        backend.stop();
    }

    /** Opens the notice screen and pulls the given tab down to load it from the server. */
    private NoticeListPager<?> openTab(long partnerId, int tab) throws Exception {
        backend = TestSession.startLoggedIn(partnerId);
        activity = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        NoticeListPager<?> page = activity.noticePagers.getPage(tab);
        pull(page.getListView());
        return page;
    }

    /**
     * Skips the list's header views so that index 0 is the first data row. With one refresh
     * header, index 0 reads adapter position 1. The same offset is applied to the attachment list.
     */
    private static View row(ListView list, int index) {
        return list.getAdapter().getView(list.getHeaderViewsCount() + index, null, list);
    }

    @Test
    public void parentSeesNoticesCopiesTextAndOpensAnAttachment() throws Exception {
        NoticeListPager<?> classTab = openTab(9021L, 0);
        View notice = row(classTab.getListView(), 0);
        assertEquals("周五下午开家长会，请准时参加。",
                ((TextView) notice.findViewById(R.id.expandable_text)).getText().toString());
        assertEquals(activity.getString(R.string.confirm_read),
                ((TextView) notice.findViewById(R.id.tv_notice_state)).getText().toString());

        notice.findViewById(R.id.expandable_text).performLongClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 0, 0);
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("周五下午开家长会，请准时参加。", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        row((ListView) notice.findViewById(R.id.lv_notice_attach), 0)
                .findViewById(R.id.ll_item_attach).performClick();
        // getNextStartedActivity hands out started intents in order, so the attachment click must
        // be the first start since the activity was built.
        assertEquals("http://127.0.0.1/files/agenda.pdf",
                shadowOf(activity).getNextStartedActivity().getStringExtra(WebActivity.EXTRA_URL));

        NoticeListPager<?> schoolTab = activity.noticePagers.getPage(1);
        pull(schoolTab.getListView());
        assertEquals("下周一举行升旗仪式，请穿校服。", ((TextView) row(schoolTab.getListView(), 0)
                .findViewById(R.id.expandable_text)).getText().toString());
    }

    @Test
    public void parentConfirmsClassAndSchoolNotice() throws Exception {
        // Both passes use one activity. The first pass builds it through openTab; the second takes
        // tab 1 from it and pulls that tab itself.
        for (int tab = 0; tab < 2; tab++) {
            NoticeListPager<?> page = tab == 0 ? openTab(9021L, 0) : activity.noticePagers.getPage(1);
            if (tab == 1) {
                pull(page.getListView());
            }
            TextView state = row(page.getListView(), 0).findViewById(R.id.tv_notice_state);
            state.performClick();
            // The state view turns disabled once the confirm call has been answered, so the test
            // waits on isEnabled before reading the text.
            waitUntil(() -> !state.isEnabled());
            assertEquals(activity.getString(R.string.confirmed), state.getText().toString());
            // The second pull reloads the tab from the server, so the repeated check shows the
            // confirmation was stored, not only drawn locally.
            pull(page.getListView());
            assertEquals(activity.getString(R.string.confirmed), ((TextView) row(page.getListView(), 0)
                    .findViewById(R.id.tv_notice_state)).getText().toString());
        }
    }

    @Test
    public void unconfirmedBarListsTheNoticeToConfirm() throws Exception {
        NoticeListPager<?> page = openTab(9021L, 0);
        page.getView().findViewById(R.id.uncheck_count_number_layout).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        // The bar passes the unconfirmed count on in the intent. A missing extra reads as the
        // default 0 and fails against the expected 1.
        assertEquals(1, next.getIntExtra(NotFinishedFeedActivity.UNCHECK_COUNT_KEY, 0));
        NoticeUnCheckedActivity unchecked =
                Robolectric.buildActivity(NoticeUnCheckedActivity.class, next).setup().get();
        pull(unchecked.mListView);
        TextView state = row(unchecked.mListView, 0).findViewById(R.id.tv_notice_state);
        state.performClick();
        // uncheckCount drops to 0 when the single confirm is answered. The later pull must then
        // return no rows, which shows the empty view.
        waitUntil(() -> unchecked.uncheckCount == 0);
        pull(unchecked.mListView);
        assertTrue(unchecked.dataList.isEmpty());
        assertEquals(View.VISIBLE, unchecked.emptyView.getVisibility());
    }

    @Test
    public void teacherDeletesOwnNotice() throws Exception {
        NoticeListPager<?> page = openTab(9011L, 0);
        row(page.getListView(), 0).findViewById(R.id.tv_notice_operate_delete).performClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog())
                .getActionButton(DialogAction.POSITIVE).performClick();
        // page.items empties once the delete is answered. Pulling again checks that the server no
        // longer returns the notice.
        waitUntil(() -> page.items.isEmpty());
        pull(page.getListView());
        assertTrue(page.items.isEmpty());
        assertEquals(View.VISIBLE, page.emptyLayout.getVisibility());
    }

    /**
     * The parent confirms the first notice of a tab; the sender then logs in and taps "check
     * feedback" on it. Returns the intent that opens the feedback screen.
     */
    private Intent confirmThenAskWhoRead(int parentTab, long senderId) throws Exception {
        // The parent side always starts through openTab with 9021 and tab 0; parentTab only
        // chooses which tab is pulled and confirmed.
        openTab(9021L, 0);
        NoticeListPager<?> page = activity.noticePagers.getPage(parentTab);
        pull(page.getListView());
        TextView confirm = row(page.getListView(), 0).findViewById(R.id.tv_notice_state);
        confirm.performClick();
        waitUntil(() -> !confirm.isEnabled());

        // Logs the sender in against the same backend, so the parent's confirmation is visible to
        // them. For the sender, the row's state view opens the feedback screen instead of
        // confirming.
        TestSession.login(senderId);
        activity = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        NoticeListPager<?> sent = activity.noticePagers.getPage(0);
        pull(sent.getListView());
        row(sent.getListView(), 0).findViewById(R.id.tv_notice_state).performClick();
        // The caller builds the matching feedback activity from this intent.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void sendersSeeWhoHasConfirmed() throws Exception {
        ClassNoticeFeedbackActivity pupils = Robolectric.buildActivity(ClassNoticeFeedbackActivity.class,
                confirmThenAskWhoRead(0, 9011L)).setup().get();
        TextView summary = pupils.findViewById(R.id.tv_homework_feedback_check_summary);
        // Waits for any summary text first, since the summary is filled only after the server
        // answers, then compares the whole string.
        waitUntil(() -> summary.getText().length() > 0);
        assertEquals("1/2人确认已读", summary.getText().toString());

        // The second confirmThenAskWhoRead starts a new server through openTab and overwrites the
        // field. The first server is stopped here so it does not outlive the test.
        backend.stop();
        SchoolNoticeFeedbackActivity people = Robolectric.buildActivity(SchoolNoticeFeedbackActivity.class,
                confirmThenAskWhoRead(1, 9031L)).setup().get();
        TextView schoolSummary = people.findViewById(R.id.tv_school_feedback_check_summary);
        waitUntil(() -> schoolSummary.getText().length() > 0);
        assertEquals("1/3人确认已读", schoolSummary.getText().toString());
    }
}
