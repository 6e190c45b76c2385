/*
 * Opens the profile of the tapped group member by reading the person at the clicked position from
 * the given list, so that list must be in the same order as the list view's adapter.
 */
package com.qualatec.cloudcampus.module.chat.ui;

import android.view.View;
import android.widget.AdapterView;

import com.qualatec.cloudcampus.account.config.type.PersonBean;

import java.util.List;

class MemberClickListener implements AdapterView.OnItemClickListener{
    final GroupChatInfoActivity activity;
    final List members;
    MemberClickListener(GroupChatInfoActivity activity, List members) {
        this.activity = activity;
        this.members = members;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.openUserProfile(activity, ((PersonBean)members.get(position)).userId);
    }
}
