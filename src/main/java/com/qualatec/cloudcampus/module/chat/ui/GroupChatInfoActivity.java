/*
 * Shows a group's name, its member count, and its teachers and parents in two grids, with members
 * resolved from the address book. initData does all setup from the "conversationId" extra and
 * starts a background GroupInfoLoader on a named thread pool. While the group has no member ids,
 * it sets fetchingMembers and shows a progress dialog. Taps in each grid are handled by a separate
 * click listener built over that grid's member list.
 */
package com.qualatec.cloudcampus.module.chat.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;
import android.widget.TextView;

import butterknife.Bind;

import com.easemob.chat.EMGroup;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.config.type.AddressBookManager;
import com.qualatec.cloudcampus.account.config.type.PersonBean;
import com.qualatec.cloudcampus.manger.ThreadPoolManager;
import com.qualatec.cloudcampus.module.chat.ChatManager;
import com.qualatec.cloudcampus.module.profile.UserProfileActivity;
import com.qualatec.cloudcampus.ui.base.TitleBarActivity;
import com.qualatec.cloudcampus.view.CircleUrlImageView;
import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;
import com.qualatec.cloudcampus.view.adapter.ViewHolder;
import com.qualatec.thrift.cloudcampus.UpdateType;
import com.qualatec.thrift.cloudcampus.UserRole;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 群聊成员信息
 */
public class GroupChatInfoActivity extends TitleBarActivity {


    private static final String logTag = GroupChatInfoActivity.class.getSimpleName();

    @Bind(R.id.group_chat_teacher_info_gridview)
    GridView mTeacherGridView;

    @Bind(R.id.group_chat_parent_info_gridview)
    GridView mParentGridView;

    @Bind(R.id.group_chat_name)
    TextView mChatNameTv;

    @Bind(R.id.group_chat_count)
    TextView mChatCountTv;

    /**
     * Both adapters stay null when initData returns early for an unknown group.
     */
    MemberGridAdapter teacherAdapter, parentAdapter;

    private List<PersonBean> members;

    private EMGroup group;

    private static final String groupDetailThreadKey = "group_detail_thread";

    /**
     * Set only when the group had no member ids at the start, which is also when the progress
     * dialog is shown.
     */
    boolean fetchingMembers;


    @Override
    public void onTitleBarCreated() {
        setTitleRes(R.string.group_chat_info);
        showBackButton();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_group_chat_info;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        String groupId = getIntent().getStringExtra("conversationId");
        group = ChatManager.getInstance().getGroup(groupId);
        // An unknown group leaves the screen unpopulated: no text, adapters or click handlers are
        // set.
        if (group == null)
            return;
        List<String> memberIds = group.getMembers();
        // Null or empty member ids start with an empty list, so the count shows 0 and both grids
        // begin empty.
        if (memberIds == null || memberIds.size() == 0) {
            fetchingMembers = true;
            showProgressDialog(R.string.getting_group_info);
            members = new ArrayList<>();
        } else {
            // Known ids are mapped to PersonBean entries through the address book.
            members = AddressBookManager.getInstance().getPersonsByIds(memberIds);
        }
        mChatNameTv.setText(group.getGroupName());
        mChatCountTv.setText("" + members.size());
        // Starts after the name and count are set; the work runs on the "group_detail_thread" pool
        // rather than the calling thread.
        loadGroupMembers(groupId);
        // Only the Teacher and Parent roles appear in the grids, but the count includes every
        // member. For example, 3 teachers, 20 parents and 1 student show a count of 24 while the
        // grids hold 23 people.
        List<PersonBean> teachers = filterTeachers(members);
        List<PersonBean> parents = filterParents(members);
        teacherAdapter = new MemberGridAdapter(this, R.layout.item_grid_group_chat_info, teachers);
        parentAdapter = new MemberGridAdapter(this, R.layout.item_grid_group_chat_info, parents);
        mTeacherGridView.setAdapter(teacherAdapter);
        mParentGridView.setAdapter(parentAdapter);
        mTeacherGridView.setOnItemClickListener(new MemberClickListener(this, teachers));
        mParentGridView.setOnItemClickListener(new MemberListClickListener(this, parents));
    }

    void openUserProfile(GroupChatInfoActivity activity, long userId) {
        Intent intent = new Intent(activity, UserProfileActivity.class);
        // The id travels as a string extra under "personal_user_id".
        intent.putExtra("personal_user_id", String.valueOf(userId));
        activity.startActivity(intent);
    }

    private void loadGroupMembers(String groupId) {
        ThreadPoolManager.getPool(groupDetailThreadKey).execute(new GroupInfoLoader(this, groupId));
    }

    List<PersonBean> filterTeachers(List<PersonBean> members) {
        List<PersonBean> teachers = new ArrayList<>();
        for (PersonBean person: members) {
            // Null roles are skipped before equals is called.
            if (person.role != null && person.role.equals(UserRole.Teacher))
                teachers.add(person);
        }
        return teachers;
    }

    List<PersonBean> filterParents(List<PersonBean> members) {
        List<PersonBean> parents = new ArrayList<>();
        for (PersonBean person: members) {
            if (person.role != null && person.role.equals(UserRole.Parent))
                parents.add(person);
        }
        return parents;
    }

    /**
     * Sorts in place using the MemberComparator built over this activity.
     */
    private void sortMembers(List<PersonBean> members) {
        Collections.sort(members, new MemberComparator(this));
    }

    /**
     * Maps Parent to -1 and every other role to 1; role must be non-null here, because equals is
     * called on it.
     */
    int roleOrder(PersonBean personBean) {
        return personBean.role.equals(UserRole.Parent) ? -1 : 1;
    }

    /**
     * Asks for the address book update type, matching the address-book lookups used for members.
     */
    @Override
    public List<UpdateType> getRequiredConfigs() {
        List<UpdateType> updateTypes = new ArrayList<>();
        updateTypes.add(UpdateType.UpdateAddressBook);
        return updateTypes;
    }

    /**
     * Binds each member's avatar URL and name into a single grid cell layout.
     */
    class MemberGridAdapter extends SingleLayoutListAdapter<PersonBean> {


        public MemberGridAdapter(Context ctx, int layoutRes, List<PersonBean> data) {
            super(ctx, layoutRes, data);
        }

        @Override
        protected void convert(ViewHolder holder, PersonBean item) {
            CircleUrlImageView avatar = (CircleUrlImageView)holder.getView(R.id.user_image_avatar);
            TextView title = (TextView)holder.getView(R.id.user_name);
            avatar.setUrl(item.avatarUrl);
            title.setText(item.name);
        }

        /**
         * Maps Teacher, Parent and Student to their Chinese labels and returns null for any other
         * role.
         */
        private String roleLabel(UserRole userRole) {
            String label = null;
            switch (userRole) {
                case Teacher:
                    label = "老师";
                    break;
                case Parent:
                    label = "家长";
                    break;
                case Student:
                    label = "学生";
                    break;
                default:break;
            }
            return label;
        }

    }

}
