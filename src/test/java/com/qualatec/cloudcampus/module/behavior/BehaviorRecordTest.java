package com.qualatec.cloudcampus.module.behavior;

import static com.qualatec.cloudcampus.module.notice.TestSession.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.module.BackendTest;
import com.qualatec.cloudcampus.module.notice.TestSession;
import com.qualatec.thrift.cloudcampus.UpdateType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 55: a teacher gives the whole class a good mark in one item, picked by name. */
@RunWith(RobolectricTestRunner.class)
public class BehaviorRecordTest extends BackendTest {
    @Test
    public void teacherMarksTheClassAndTheReportCountsIt() throws Exception {
        login(9011);
        TestSession.syncConfigs(UpdateType.UpdateClasInfo, UpdateType.UpdateBehavior);

        BehaviorTeacherRegisterActivity register =
                Robolectric.buildActivity(BehaviorTeacherRegisterActivity.class).setup().get();
        register.mListview.performItemClick(null, 0, 0);
        Intent pick = shadowOf(register).getNextStartedActivity();
        assertEquals("纪律", pick.getStringExtra("TYPENAME"));
        SelectStudentByNameActivity byName =
                Robolectric.buildActivity(SelectStudentByNameActivity.class, pick).setup().get();
        byName.findViewById(R.id.select_all_area).performClick();
        byName.findViewById(R.id.btn_behavior_flower).performClick();
        byName.findViewById(R.id.titleBar_right_text).performClick();
        waitUntil(byName::isFinishing);
        assertEquals(101, shadowOf(byName).getResultCode());

        BehaviorTeacherCheckActivity check =
                Robolectric.buildActivity(BehaviorTeacherCheckActivity.class).setup().get();
        waitUntil(() -> check.adapter != null && check.reports.size() == 2);
        View pupil = check.adapter.getGroupView(1, false, null, new FrameLayout(check));
        assertEquals("张小华", ((TextView) pupil.findViewById(R.id.stu_name)).getText().toString());
        assertEquals("1", ((TextView) pupil.findViewById(R.id.smile_count)).getText().toString());
    }
}
