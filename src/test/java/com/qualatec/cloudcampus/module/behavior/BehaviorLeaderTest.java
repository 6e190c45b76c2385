/*
 * Logs in as staff account 9031, waits for the behaviour config sync, then opens the leader chart
 * screen and the per-class list it leads to. The test checks the class count, the chart call
 * loaded into the web view, and the use text of the second class. waitUntil comes from
 * TestSession, and ShadowToast records every toast shown, so a failed sync shows up as its toast.
 */
package com.qualatec.cloudcampus.module.behavior;

import static com.qualatec.cloudcampus.module.notice.TestSession.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.config.ConfigUpdater;
import com.qualatec.cloudcampus.module.BackendTest;
import com.qualatec.thrift.cloudcampus.UpdateType;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 58: the school's staff see the marks per class in the chart page and the class list. */
@RunWith(RobolectricTestRunner.class)
public class BehaviorLeaderTest extends BackendTest {
    @Test
    public void staffSeeMarksPerClass() throws Exception {
        login(9031);
        // The login's sync of the behaviour config ends without an error toast.
        waitUntil(() -> ConfigUpdater.hasUpdated(UpdateType.UpdateBehavior)
                || ShadowToast.showedToast("数据包无效"));
        assertFalse(ShadowToast.showedToast("数据包无效"));
        BehaviorLeaderViewActivity leader =
                Robolectric.buildActivity(BehaviorLeaderViewActivity.class).setup().get();
        TextView classCount = leader.findViewById(R.id.behavior_class_count);
        waitUntil(() -> classCount.getText().length() > 0);
        assertEquals("1", classCount.getText().toString());
        // idleFor moves the looper clock 200 ms ahead, so a delayed chart update has run before
        // the last loaded URL is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        // The chart gets one label per class and two comma-separated series with one value per
        // class. Both values for the second class are 0.
        assertEquals("javascript:updateChat({\"xLabels\":[\"一年级1班\",\"二年级2班\"],\"title\":\"各班表现\","
                + "\"data1\":\"2,0\",\"data2\":\"1,0\"})", shadowOf(leader.webView).getLastLoadedUrl());

        leader.findViewById(R.id.titleBar_right_text).performClick();
        // The class list is built from the intent the title bar tap started.
        BehaviorClassInfoActivity perClass = Robolectric.buildActivity(BehaviorClassInfoActivity.class,
                shadowOf(leader).getNextStartedActivity()).setup().get();
        waitUntil(() -> perClass.adapter.getCount() == 2);
        // Position 1 is the second class, whose values in both chart series are 0, so its row
        // shows the unused text.
        TextView unused = perClass.adapter.getView(1, null, new FrameLayout(perClass))
                .findViewById(R.id.use_count);
        assertEquals("未使用", unused.getText().toString());
    }
}
