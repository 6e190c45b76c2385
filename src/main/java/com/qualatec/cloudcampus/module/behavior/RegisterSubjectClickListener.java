/*
 * When a subject is tapped on the teacher register screen, opens a student picker for it and waits
 * for a result. It uses the seat-based picker when the activity has seat names and the name-based
 * one otherwise. The subject name, list position and current class id travel as extras.
 */
package com.qualatec.cloudcampus.module.behavior;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.thrift.cloudcampus.PerformanceReportSubject;

class RegisterSubjectClickListener implements android.widget.AdapterView.OnItemClickListener {
    @Override
    public void onItemClick(AdapterView<?> aDapterView, View view, int position, long id) {
        Intent intent = null;
        if (activity.hasSeatName) {
            intent = new Intent(activity, com.qualatec.cloudcampus.module.behavior.SelectStudentBySeatActivity.class);
        } else {
            intent = new Intent(activity, com.qualatec.cloudcampus.module.behavior.SelectStudentByNameActivity.class);
        }
        // position indexes activity.subjects, so that list must be in the same order as the rows.
        intent.putExtra("TYPENAME", ((PerformanceReportSubject) activity.subjects.get(position)).subjectName);
        intent.putExtra("POSITION", position);
        intent.putExtra("CLASSID", activity.currentClassId);
        // The picker's result returns to the activity under request code 101, so the activity's
        // result handling must match that value.
        activity.startActivityForResult(intent, REQUEST_STUDENTS_REFRESH);

    }

    RegisterSubjectClickListener(BehaviorTeacherRegisterActivity behaviorteacherRegisterActivity) {
        super();
        this.activity = behaviorteacherRegisterActivity;
        // reference to the hot-patch Hack class
        Class<Hack> hack = Hack.class;
    }

    final BehaviorTeacherRegisterActivity activity;
    private static final int REQUEST_STUDENTS_REFRESH = 101;

}
