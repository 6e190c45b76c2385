/*
 * Publishes notices through NoticePublishActivity, opened with type 20, and checks them on the
 * receiving side in NoticeActivity. Teacher 9011 first syncs the class-info config and then
 * publishes. The screen finishes and starts NoticeActivity, where the new notice heads tab 0 with
 * the check-feedback state. Staff 9031 must pick receivers through ChooseTeacherActivity, whose
 * answer is fed back with receiveResult; parent 9021 then finds the notice on tab 1. The last test
 * covers the two toasts that stop sending without receivers or without text.
 */
package com.qualatec.cloudcampus.module.notice;

import static com.qualatec.cloudcampus.module.notice.TestSession.pull;
import static com.qualatec.cloudcampus.module.notice.TestSession.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.module.BackendTest;
import com.qualatec.cloudcampus.ui.common.ChooseTeacherActivity;
import com.qualatec.cloudcampus.view.listview.XListView;
import com.qualatec.thrift.cloudcampus.NoticeTarget;
import com.qualatec.thrift.cloudcampus.UpdateType;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Jobs 49 and 50: a teacher sends a class notice to the classes of the synced class list; the
 * school's staff send a school notice to the receivers they choose.
 */
@RunWith(RobolectricTestRunner.class)
public class NoticePublishActivityTest extends BackendTest {
    @Test
    public void teacherPublishesAClassNotice() throws Exception {
        login(9011);
        // The class list is synced and saved before the publish screen is built, so the screen
        // opens with those classes available as receivers.
        TestSession.syncConfigs(UpdateType.UpdateClasInfo);

        NoticePublishActivity publish = Robolectric.buildActivity(NoticePublishActivity.class,
                new Intent().putExtra("type", 20)).setup().get();
        ((EditText) publish.findViewById(R.id.webView_publish_work)).setText("明天春游，请带午餐。");
        publish.findViewById(R.id.titleBar_right_text).performClick();
        // A method reference serves as the BooleanSupplier. Finishing marks that the publish call
        // has been answered.
        waitUntil(publish::isFinishing);
        assertEquals(NoticeActivity.class.getName(),
                shadowOf(publish).getNextStartedActivity().getComponent().getClassName());

        NoticeActivity notices = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        XListView list = notices.noticePagers.getPage(0).getListView();
        pull(list);
        // getHeaderViewsCount() is the adapter position of the first data row, past the refresh
        // header.
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("明天春游，请带午餐。", ((TextView) row.findViewById(R.id.expandable_text)).getText().toString());
        // For the sender the state view shows check_feedback where a receiver would see
        // confirm_read.
        assertEquals(notices.getString(R.string.check_feedback),
                ((TextView) row.findViewById(R.id.tv_notice_state)).getText().toString());
    }

    @Test
    public void staffSendASchoolNoticeToEveryone() throws Exception {
        login(9031);
        NoticePublishActivity publish = Robolectric.buildActivity(NoticePublishActivity.class,
                new Intent().putExtra("type", 20)).setup().get();
        ((EditText) publish.findViewById(R.id.webView_publish_work)).setText("周三全校体检。");
        publish.findViewById(R.id.rl_publish_group).performClick();
        Intent choose = shadowOf(publish).getNextStartedActivity();
        assertEquals(ChooseTeacherActivity.class.getName(), choose.getComponent().getClassName());
        // The chooser's answer for "everyone".
        shadowOf(publish).receiveResult(choose, 4, new Intent()
                .putExtra(ChooseTeacherActivity.EXTRA_SELECT_ALL_COUNT, NoticeTarget.notice_all.getValue())
                .putStringArrayListExtra(ChooseTeacherActivity.EXTRA_SELECT_TEC_BEAN, new ArrayList<String>())
                .putStringArrayListExtra(ChooseTeacherActivity.EXTRA_SELECT_CLASS_BEAN, new ArrayList<String>()));
        publish.findViewById(R.id.titleBar_right_text).performClick();
        waitUntil(publish::isFinishing);

        // The next login switches to parent 9021 on the same backend. The staff's school notice
        // must appear first on that parent's tab 1.
        login(9021);
        NoticeActivity notices = Robolectric.buildActivity(NoticeActivity.class).setup().get();
        XListView list = notices.noticePagers.getPage(1).getListView();
        pull(list);
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("周三全校体检。", ((TextView) row.findViewById(R.id.expandable_text)).getText().toString());
    }

    @Test
    public void schoolNoticeWithoutReceiversOrTextIsNotSent() throws Exception {
        login(9031);
        NoticePublishActivity publish = Robolectric.buildActivity(NoticePublishActivity.class,
                new Intent().putExtra("type", 20)).setup().get();
        ((EditText) publish.findViewById(R.id.webView_publish_work)).setText("周三全校体检。");
        publish.findViewById(R.id.titleBar_right_text).performClick();
        // The toast is read right after the click with no wait, so the missing-receiver check
        // happens before any server call.
        assertEquals(publish.getString(R.string.confirm_no_teacher), ShadowToast.getTextOfLatestToast());

        publish.findViewById(R.id.rl_publish_group).performClick();
        // Only the select-all extra is given here, without teacher or class lists, and that
        // already counts as having receivers: the next toast concerns the content.
        shadowOf(publish).receiveResult(shadowOf(publish).getNextStartedActivity(), 4, new Intent()
                .putExtra(ChooseTeacherActivity.EXTRA_SELECT_ALL_COUNT, NoticeTarget.notice_all.getValue()));
        ((EditText) publish.findViewById(R.id.webView_publish_work)).setText("");
        publish.findViewById(R.id.titleBar_right_text).performClick();
        assertEquals(publish.getString(R.string.confirm_no_content), ShadowToast.getTextOfLatestToast());
        // Neither rejected send finished the screen.
        assertFalse(publish.isFinishing());
    }
}
