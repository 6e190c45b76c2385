/*
 * Fills the group-info screen from a fetched group on the UI thread, as posted by GroupInfoLoader.
 * Member ids are resolved to address-book persons, split into parents and teachers by the
 * activity's filters, and pushed into the two adapters along with the group name and count. The
 * first successful update also ends the pending fetch.
 */
package com.qualatec.cloudcampus.module.chat.ui;

import com.easemob.chat.EMGroup;
import com.qualatec.cloudcampus.account.config.type.AddressBookManager;
import com.qualatec.cloudcampus.account.config.type.PersonBean;

import java.util.List;

class GroupInfoUpdater implements Runnable{
    final GroupInfoLoader loader;
    final EMGroup group;

    GroupInfoUpdater(GroupInfoLoader loader, EMGroup group) {
        this.loader = loader;
        this.group = group;
    }

    @Override
    public void run() {
        // Get and filter role.
        List<String> members = group.getMembers();
        List<PersonBean> finalMemberList = AddressBookManager.getInstance().getPersonsByIds(members);
        List<PersonBean> parentBeans = loader.activity.filterParents(finalMemberList);
        List<PersonBean> teacherBeans = loader.activity.filterTeachers(finalMemberList);

        // Set group information.
        loader.activity.mChatNameTv.setText(group.getGroupName());
        // Shows the size of the resolved person list, not of the raw member id list.
        loader.activity.mChatCountTv.setText("" + finalMemberList.size());
        loader.activity.parentAdapter.setData(parentBeans);
        loader.activity.teacherAdapter.setData(teacherBeans);

        // Once the flag is cleared, later updates leave the dialog alone and GroupInfoLoader no
        // longer reports a null fetch.
        if (loader.activity.fetchingMembers) {
            loader.activity.fetchingMembers = false;
            loader.activity.dismissProgressDialog();
        }
    }
}
