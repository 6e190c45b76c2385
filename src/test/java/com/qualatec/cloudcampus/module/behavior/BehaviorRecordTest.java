/*
 * Tests the teacher's flow for giving behaviour marks. The teacher logs in as 9011, syncs class
 * and behaviour config, taps the first item on the register screen, marks the whole class on the
 * picker that opens and submits. The results are then checked on BehaviorTeacherCheckActivity or
 * in the requests the server received. The picker is chosen by name, or by seat when the pupils
 * have seat names. markTwiceAroundACancelledQuit checks that a mark given before a cancelled back
 * press is still sent, together with the second mark, without repeats.
 */
package com.qualatec.cloudcampus.module.behavior;

import static com.qualatec.cloudcampus.module.notice.TestSession.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.module.BackendTest;
import com.qualatec.cloudcampus.module.notice.TestSession;
import com.qualatec.thrift.cloudcampus.PerformanceReportRecord;
import com.qualatec.thrift.cloudcampus.RecordPerformanceReportReq;
import com.qualatec.thrift.cloudcampus.RecordPerformanceReportRsp;
import com.qualatec.thrift.cloudcampus.Student;
import com.qualatec.thrift.cloudcampus.UpdateType;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 55: a teacher gives the whole class a good mark in one item, picked by name. */
@RunWith(RobolectricTestRunner.class)
public class BehaviorRecordTest extends BackendTest {
    @Test
    public void teacherMarksTheClassAndTheReportCountsIt() throws Exception {
        Intent pick = pickTheFirstItem();
        // The register screen passes the picked item's name in the "TYPENAME" extra.
        assertEquals("纪律", pick.getStringExtra("TYPENAME"));
        SelectStudentByNameActivity byName =
                Robolectric.buildActivity(SelectStudentByNameActivity.class, pick).setup().get();
        // The order matters: select every pupil, give the mark, then submit with the title bar's
        // right text.
        byName.findViewById(R.id.select_all_area).performClick();
        byName.findViewById(R.id.btn_behavior_flower).performClick();
        byName.findViewById(R.id.titleBar_right_text).performClick();
        // The picker finishes once the submit is done, so waiting on isFinishing waits for the
        // request.
        waitUntil(byName::isFinishing);
        // The picker ends with result code 101.
        assertEquals(101, shadowOf(byName).getResultCode());

        BehaviorTeacherCheckActivity check =
                Robolectric.buildActivity(BehaviorTeacherCheckActivity.class).setup().get();
        // Two reports, one per pupil in the seed class; group position 1 is the second pupil.
        waitUntil(() -> check.adapter != null && check.reports.size() == 2);
        View pupil = check.adapter.getGroupView(1, false, null, new FrameLayout(check));
        assertEquals("张小华", ((TextView) pupil.findViewById(R.id.stu_name)).getText().toString());
        // A single mark gives a count of 1.
        assertEquals("1", ((TextView) pupil.findViewById(R.id.smile_count)).getText().toString());
    }

    @Test
    public void marksGivenBeforeACancelledQuitAreCountedOnce() throws Exception {
        Intent pick = pickTheFirstItem();
        SelectStudentByNameActivity byName =
                Robolectric.buildActivity(SelectStudentByNameActivity.class, pick).setup().get();
        markTwiceAroundACancelledQuit(byName);

        BehaviorTeacherCheckActivity check =
                Robolectric.buildActivity(BehaviorTeacherCheckActivity.class).setup().get();
        waitUntil(() -> check.adapter != null && check.reports.size() == 2);
        View pupil = check.adapter.getGroupView(1, false, null, new FrameLayout(check));
        assertEquals("张小华", ((TextView) pupil.findViewById(R.id.stu_name)).getText().toString());
        // Two marks give 2: each mark is counted once, with nothing lost at the cancelled quit and
        // nothing doubled.
        assertEquals("2", ((TextView) pupil.findViewById(R.id.smile_count)).getText().toString());
    }

    @Test
    public void classWithSeatsIsMarkedBySeatAndEachPupilSentOnce() throws Exception {
        // With seat names in the class the register screen opens the seat picker.
        for (Student student : backend.server.state.classes.get(101L).getStudents()) {
            // The seat names are set in the server state before login, so the class info sync
            // brings them to the app.
            student.setSeatName("第" + student.getSeatNumber() + "座");
        }
        // A thread-safe list, because the handler adds from the server's thread while the test
        // thread reads.
        List<PerformanceReportRecord> sent = new CopyOnWriteArrayList<>();
        backend.server.on("RecordPerformanceReportReq", call -> {
            // Every record of every request is collected, so a pupil sent twice would show up as
            // an extra record.
            sent.addAll(call.body(RecordPerformanceReportReq.class).getRecords());
            return new RecordPerformanceReportRsp();
        });
        Intent pick = pickTheFirstItem();
        assertEquals(SelectStudentBySeatActivity.class.getName(),
                pick.getComponent().getClassName());
        SelectStudentBySeatActivity bySeat =
                Robolectric.buildActivity(SelectStudentBySeatActivity.class, pick).setup().get();
        markTwiceAroundACancelledQuit(bySeat);

        // Two pupils give exactly two records, each with value 2: both marks go into one record
        // per pupil.
        assertEquals(2, sent.size());
        for (PerformanceReportRecord record : sent) {
            assertEquals(2, record.getReportValue().getValue());
        }
    }

    /** Logs the teacher in and taps the first item on the register screen. */
    private Intent pickTheFirstItem() throws Exception {
        login(9011);
        // Only the class info and behaviour items are synced, which is what the register screen's
        // list needs.
        TestSession.syncConfigs(UpdateType.UpdateClasInfo, UpdateType.UpdateBehavior);
        BehaviorTeacherRegisterActivity register =
                Robolectric.buildActivity(BehaviorTeacherRegisterActivity.class).setup().get();
        // Position 0 with a null view: the first item in the list.
        register.mListview.performItemClick(null, 0, 0);
        return shadowOf(register).getNextStartedActivity();
    }

    /** Marks the whole class, asks to quit and stays, marks the class again and submits. */
    private static void markTwiceAroundACancelledQuit(Activity screen) throws Exception {
        // The first pass: select the whole class and give one mark.
        screen.findViewById(R.id.select_all_area).performClick();
        screen.findViewById(R.id.btn_behavior_flower).performClick();
        // Back asks whether to quit; the teacher stays and gives the class a second mark.
        screen.onBackPressed();
        ((MaterialDialog) ShadowDialog.getLatestDialog())
                .getActionButton(DialogAction.NEGATIVE).performClick();
        // Without this, the second select-all tap could fall within the debounce and be ignored.
        shadowOf(Looper.getMainLooper()).idle(); // ends the debounce of taps
        screen.findViewById(R.id.select_all_area).performClick();
        screen.findViewById(R.id.btn_behavior_flower).performClick();
        screen.findViewById(R.id.titleBar_right_text).performClick();
        // Waits until the submit has finished the screen, so the requests have reached the server
        // before the caller checks them.
        waitUntil(screen::isFinishing);
    }
}
