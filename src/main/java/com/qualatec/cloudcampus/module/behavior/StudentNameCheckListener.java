/*
 * Row click handler for the name list. It uses the same toggle logic as the seat list, but with a
 * fixed position captured when the row was bound. The select-all checkbox is checked once the
 * selection reaches the item count minus the adapter's headers, so header rows are not counted as
 * students.
 */
package com.qualatec.cloudcampus.module.behavior;

import android.view.View;
import android.widget.CheckBox;

import com.qualatec.appframework.log.FileLogger;

class StudentNameCheckListener implements android.view.View.OnClickListener {
    final SelectStudentByNameActivity.StudentAdapter outer;
    final CheckBox checkBox;
    final int position;

    StudentNameCheckListener(SelectStudentByNameActivity.StudentAdapter outer, CheckBox checkBox, int position) {
        this.outer = outer;
        this.checkBox = checkBox;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (checkBox.isChecked()) {
            if (outer.activity.selectedPositions.contains(Integer.valueOf(position))) {
                outer.activity.selectedPositions.remove(outer.activity.selectedPositions.indexOf(Integer.valueOf(position)));
            } else {
                FileLogger.error(SelectStudentByNameActivity.StudentAdapter.LOG_TAG, "error");
            }
        } else {
            outer.activity.selectedPositions.add(Integer.valueOf(position));
        }

        checkBox.setChecked(!checkBox.isChecked());
        outer.activity.updateSelectedCount();

        // Example: 32 items with 2 headers gives a bound of 30, so selecting 30 students checks
        // select-all.
        if( outer.activity.selectedPositions.size() >= ((outer.activity.studentItems.size() - outer.headers.size()))){
                outer.activity.mSelectAllButton.setChecked(true);
            }else{
                outer.activity.mSelectAllButton.setChecked(false);
            }

        outer.activity.updateOperateVisibility();

    }
}
