/*
 * Opens the profile of the tapped member by taking the PersonBean at the clicked position in the
 * given list and passing its user id to the activity.
 */
package com.qualatec.cloudcampus.module.chat.ui;

import android.view.View;
import android.widget.AdapterView;

import com.qualatec.cloudcampus.account.config.type.PersonBean;

import java.util.List;

class MemberListClickListener implements AdapterView.OnItemClickListener {
    final GroupChatInfoActivity activity;
    /**
     * Indexed by list position, so it must hold the same persons in the same order as the list's
     * adapter.
     */
    final List members;

    MemberListClickListener(GroupChatInfoActivity activity, List members) {
        this.activity = activity;
        this.members = members;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // show the profile of the user.
        activity.openUserProfile(activity, ((PersonBean) members.get(position)).userId);
    }
}
