/*
 * Group header click handler for the teacher check activity's expandable list. It toggles the
 * tapped group with an animated collapse or expand, chosen by the list's current expanded state.
 */
package com.qualatec.cloudcampus.module.behavior;

import android.view.View;
import android.widget.ExpandableListView;

import cn.jiajixin.nuwa.Hack;

class GroupClickListener implements android.widget.ExpandableListView.OnGroupClickListener {
    @Override
    public boolean onGroupClick(ExpandableListView aExpandableListView, View view, int position, long id) {
        if (activity.mlistview.isGroupExpanded(position)) {
            activity.mlistview.animateCollapse(position);
        } else {
            activity.mlistview.animateExpand(position);
        }

        // Returning true marks the click as handled, so the list's default unanimated toggle
        // doesn't also run.
        return true;
    }

    GroupClickListener(BehaviorTeacherCheckActivity activity) {
        super();
        this.activity = activity;
        // reference to the hot-patch Hack class
        Class<Hack> hack = Hack.class;
    }

    final BehaviorTeacherCheckActivity activity;
}
