/*
 * Expands or collapses a group of the choose-teacher list. It tracks expansion in the pager's
 * groupExpanded list rather than asking the list view.
 */
package com.qualatec.cloudcampus.module.notice;

import android.view.View;
import android.widget.ExpandableListView;

import cn.jiajixin.nuwa.Hack;

class GroupExpandListener implements ExpandableListView.OnGroupClickListener {
    final ChooseTeacherPager panel;

    GroupExpandListener(ChooseTeacherPager pager) {
        this.panel = pager;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        boolean expanded = ((Boolean) this.panel.groupExpanded.get(groupPosition)).booleanValue();
        // The stored flag is flipped before the view changes, so afterwards it matches what is on
        // screen.
        this.panel.groupExpanded.set(groupPosition, Boolean.valueOf(!expanded));
        if (expanded) {
            this.panel.listView.collapseGroup(groupPosition);
        } else {
            this.panel.listView.expandGroup(groupPosition);
        }
        // Returning true consumes the click, so ExpandableListView's own expand/collapse doesn't
        // also run and undo this toggle.
        return true;
    }
}
