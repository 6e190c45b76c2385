/*
 * Handles a tap on a teacher row inside a group of the choose-teacher list. It toggles that row's
 * checkbox and keeps the pager's per-child flags, per-group flags and select-all box consistent
 * with each other. The pager's childChecked holds one list of booleans per group and its
 * groupChecked holds one boolean per group. After every tap the activity's prompt is refreshed.
 */
package com.qualatec.cloudcampus.module.notice;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.ui.common.ChooseTeacherActivity;

import java.util.List;

class ChildCheckListener implements ExpandableListView.OnChildClickListener {
    final ChooseTeacherPager panel;

    ChildCheckListener(ChooseTeacherPager pager) {
        this.panel = pager;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        CheckBox box = (CheckBox) v.findViewById(R.id.chk_teacher);
        // The visible box flips first, but the stored flag read next still holds the old value, so
        // it decides whether this tap checks or unchecks the teacher.
        box.setChecked(!box.isChecked());
        // Unchecking a child means a fully checked group no longer is, so the group flag and
        // select-all are cleared and the list is redrawn; if the group was already partial,
        // nothing else changes.
        if (((List<Boolean>) this.panel.childChecked.get(groupPosition)).get(childPosition).booleanValue()) {
            ((List<Boolean>) this.panel.childChecked.get(groupPosition)).set(childPosition, Boolean.valueOf(false));
            if ((Boolean) this.panel.groupChecked.get(groupPosition)) {
                this.panel.groupChecked.set(groupPosition, Boolean.valueOf(false));
                this.panel.selectAllBox.setChecked(false);
                this.panel.adapter.notifyDataSetChanged();
            }
        } else {
            ((List<Boolean>) this.panel.childChecked.get(groupPosition)).set(childPosition, Boolean.valueOf(true));
            // Checking a child re-counts the group: with 3 of 3 checked the group becomes checked
            // and the pager recomputes select-all; with 2 of 3 the group and select-all stay
            // unchecked.
            int checkNum = 0;
            for (int i = 0; i < ((List<Boolean>) this.panel.childChecked.get(groupPosition)).size(); i++) {
                if (((List<Boolean>) this.panel.childChecked.get(groupPosition)).get(i).booleanValue()) {
                    checkNum++;
                }
            }
            if (checkNum == ((List<Boolean>) this.panel.childChecked.get(groupPosition)).size()) {
                this.panel.groupChecked.set(groupPosition, Boolean.valueOf(true));
                this.panel.updateSelectAllState();
                this.panel.adapter.notifyDataSetChanged();
            } else {
                this.panel.groupChecked.set(groupPosition, Boolean.valueOf(false));
                this.panel.selectAllBox.setChecked(false);
            }
        }
        ((ChooseTeacherActivity) this.panel.activity).updatePrompt();
        // Returning true reports the click as handled by this listener.
        return true;
    }
}
