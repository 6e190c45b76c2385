/*
 * Toggles one class row: edits chosenClasses for the row's position, refreshes the header, then
 * flips the checkbox.
 */
package com.qualatec.cloudcampus.ui.common;

import android.view.View;
import android.widget.CheckBox;

import com.qualatec.cloudcampus.view.adapter.ViewHolder;

class ClassItemClickListener implements View.OnClickListener {
    final ChooseClassAdapter adapter;
    final CheckBox checkBox;
    final ViewHolder viewHolder;

    ClassItemClickListener(ChooseClassAdapter adapter, CheckBox checkBox, ViewHolder viewHolder) {
        this.adapter = adapter;
        this.checkBox = checkBox;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View v) {
        // The box is flipped only at the end, so here ticked means remove and unticked means add.
        if (checkBox.isChecked()) {
            if (adapter.activity.chosenClasses.contains(viewHolder.getPosition())) {
                // indexOf finds where the value sits, because remove(int) deletes by index, not by
                // value.
                adapter.activity.chosenClasses.remove(adapter.activity.chosenClasses.indexOf(viewHolder.getPosition()));
            }
        } else {
            adapter.activity.chosenClasses.add(viewHolder.getPosition());
        }
        adapter.activity.updateAllChecked();
        checkBox.setChecked(!checkBox.isChecked());
    }
}
