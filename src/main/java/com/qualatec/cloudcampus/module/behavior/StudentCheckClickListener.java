/*
 * Row click handler for the seat list. It toggles the row's position in the activity's
 * selectedPositions, flips the checkbox to match, then refreshes the selected count, the
 * select-all checkbox and the operation panel. The checkbox state before the click decides the
 * branch: checked removes the position, unchecked adds it.
 */
package com.qualatec.cloudcampus.module.behavior;

import android.view.View;
import android.widget.CheckBox;

import com.qualatec.appframework.log.FileLogger;
import com.qualatec.cloudcampus.view.adapter.ViewHolder;

class StudentCheckClickListener implements View.OnClickListener {
    final StudentSeatAdapter outer;
    final CheckBox checkBox;
    final ViewHolder holder;

    StudentCheckClickListener(StudentSeatAdapter outer, CheckBox checkBox, ViewHolder holder) {
        this.outer = outer;
        this.checkBox = checkBox;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        if (checkBox.isChecked()) {
            if (outer.activity.selectedPositions.contains(Integer.valueOf(holder.getPosition()))) {
                // remove receives the int index returned by indexOf, so it removes the entry at
                // that index rather than looking up a value.
                outer.activity.selectedPositions.remove(outer.activity.selectedPositions.indexOf(Integer.valueOf(holder.getPosition())));
            } else {
                FileLogger.error(StudentSeatAdapter.LOG_TAG, "error");
            }

        } else {
            outer.activity.selectedPositions.add(holder.getPosition());
        }

        checkBox.setChecked(!checkBox.isChecked());
        outer.activity.updateSelectedCount();

        // Compared with studentItems.size(), the same bound toggleSelectAll uses.
        if (outer.activity.selectedPositions.size() >= outer.activity.studentItems.size()) {
            outer.activity.mSelectAllButton.setChecked(true);
        } else {
            outer.activity.mSelectAllButton.setChecked(false);
        }

        outer.activity.updateOperatePanel();
    }
}
