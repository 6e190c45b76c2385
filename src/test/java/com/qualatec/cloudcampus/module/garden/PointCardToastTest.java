/*
 * Logs in as user 9011, syncs class info and publishes a notice from NoticePublishActivity. It
 * waits for a toast whose view has a text field and checks that it announces the points. It then
 * opens PointCardActivity and expects a third history entry and a total of 1503: the 1500 from the
 * two fixture entries plus the 3 just awarded.
 */
package com.qualatec.cloudcampus.module.garden;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.module.BackendTest;
import com.qualatec.cloudcampus.module.notice.NoticePublishActivity;
import com.qualatec.cloudcampus.module.notice.TestSession;
import com.qualatec.thrift.cloudcampus.UpdateType;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Job 74: publishing, which the server rewards with points, shows the points toast from the reply
 * header's ext (BaseRequest, for every request), and the points card grows by them.
 */
@RunWith(RobolectricTestRunner.class)
public class PointCardToastTest extends BackendTest {

    @Test
    public void publishingANoticeShowsAndAddsThePoints() throws Exception {
        login(9011);
        TestSession.syncConfigs(UpdateType.UpdateClasInfo);
        NoticePublishActivity publish = Robolectric.buildActivity(NoticePublishActivity.class,
                new Intent().putExtra("type", 20)).setup().get();
        ((EditText) publish.findViewById(R.id.webView_publish_work)).setText("明天春游，请带午餐。");
        // The title bar's right text sends the notice.
        publish.findViewById(R.id.titleBar_right_text).performClick();

        // The toast count is checked first so the toast scan runs only once any toast exists.
        waitFor(() -> ShadowToast.shownToastCount() > 0 && pointsShown() != null);
        assertEquals("发布通知 +3", pointsShown());
        PointCardActivity card = Robolectric.buildActivity(PointCardActivity.class).setup().get();
        // Three entries are the two fixture ones plus the entry for this notice.
        waitFor(() -> card.adapter.getCount() == 3);
        // Delayed main-thread work is run before the total is read, as in the points card test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // 1500 before publishing plus the 3 points awarded gives 1503.
        assertEquals("1503", PointCardActivityTest.text(card.findViewById(R.id.point_card_count)));
    }

    /** The text of the flower toast, if one was shown. */
    private static String pointsShown() {
        // Returns the text of the first shown toast whose view holds an R.id.text field; toasts
        // without such a view are passed over.
        for (Toast toast : shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            if (toast.getView() != null) {
                TextView text = toast.getView().findViewById(R.id.text);
                if (text != null) {
                    return text.getText().toString();
                }
            }
        }
        return null;
    }
}
