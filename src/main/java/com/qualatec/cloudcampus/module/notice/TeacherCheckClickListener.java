/*
 * Handles a click on a group checkbox in the teacher list. It copies the box's new state into
 * groupChecked and applies it to that group's children via setChildrenChecked. It then recomputes
 * select-all, refreshes the activity's prompt and redraws the list.
 */
package com.qualatec.cloudcampus.module.notice;

import android.view.View;
import android.widget.CheckBox;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.ui.common.ChooseTeacherActivity;

class TeacherCheckClickListener implements View.OnClickListener {
    final int position;
    final CheckBox checkBox;
    final ChooseTeacherPager.TeacherListAdapter adapter;

    TeacherCheckClickListener(ChooseTeacherPager.TeacherListAdapter teacherListAdapter, CheckBox box, int pos) {
        this.adapter = teacherListAdapter;
        this.checkBox = box;
        this.position = pos;
        Class<Hack> hackClass = Hack.class;
    }

    public void onClick(View v) {
        // A CheckBox has already toggled itself when its click listener runs, so this reads the
        // new state.
        Boolean isChecked = Boolean.valueOf(this.checkBox.isChecked());
        this.adapter.pager.groupChecked.set(this.position, isChecked);
        this.adapter.pager.setChildrenChecked(this.position, isChecked.booleanValue());
        this.adapter.pager.updateSelectAllState();
        ((ChooseTeacherActivity) this.adapter.pager.activity).updatePrompt();
        // The redraw comes last, so the rows reflect all of the flags updated above.
        this.adapter.pager.adapter.notifyDataSetChanged();
    }
}
