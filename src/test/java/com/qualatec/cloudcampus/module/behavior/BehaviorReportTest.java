/*
 * Checks the behavior report screens in Robolectric. Each test logs a fixture user in by partner
 * id, builds the activity, and waits on the main looper until the screen's asynchronous load has
 * filled its views, then reads what was rendered. The teacher test reads a pupil's name, smile
 * count and class title. The parent test checks that the purchase layout replaces the list, and
 * which URL the buy button opens.
 */
package com.qualatec.cloudcampus.module.behavior;

import static com.qualatec.cloudcampus.module.notice.TestSession.pull;
import static com.qualatec.cloudcampus.module.notice.TestSession.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.jsbridge.WebActivity;
import com.qualatec.cloudcampus.module.BackendTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 56 and 57: the class report a teacher sees, and the child's report a family buys. */
@RunWith(RobolectricTestRunner.class)
public class BehaviorReportTest extends BackendTest {
    @Test
    public void teacherSeesEachPupilsMarks() throws Exception {
        login(9011);
        BehaviorTeacherCheckActivity check =
                Robolectric.buildActivity(BehaviorTeacherCheckActivity.class).setup().get();
        // Both conditions are checked because building a group view before the two fixture reports
        // arrive would read an empty or partial list.
        waitUntil(() -> check.adapter != null && check.reports.size() == 2);
        // Builds the first group row straight from the adapter, with a detached FrameLayout as its
        // parent, so no list layout pass is needed.
        View pupil = check.adapter.getGroupView(0, false, null, new FrameLayout(check));
        assertEquals("王小明", ((TextView) pupil.findViewById(R.id.stu_name)).getText().toString());
        assertEquals("2", ((TextView) pupil.findViewById(R.id.smile_count)).getText().toString());
        assertEquals("一年级1班", ((TextView) check.findViewById(R.id.titleBar_title)).getText().toString());
    }

    @Test
    public void familyWithoutTheServiceGetsTheBuyButton() throws Exception {
        login(9021);
        BehaviorParentReportAcitivity report =
                Robolectric.buildActivity(BehaviorParentReportAcitivity.class).setup().get();
        waitUntil(() -> report.mListview.getAdapter() != null);
        // The list is pulled before visibility is checked; the assertions below expect the reply
        // to show the buy layout and hide the list.
        pull(report.mListview);
        assertEquals(View.VISIBLE, report.privilegeLayout.getVisibility());
        assertEquals(View.GONE, report.mListview.getVisibility());
        report.privilegeBtn.performClick();
        // getNextStartedActivity returns the intent that the click started, and its URL extra must
        // be the purchase page.
        assertEquals("http://127.0.0.1/buy/behavior.html",
                shadowOf(report).getNextStartedActivity().getStringExtra(WebActivity.EXTRA_URL));
    }
}
