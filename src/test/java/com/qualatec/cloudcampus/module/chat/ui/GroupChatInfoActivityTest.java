/*
 * Checks the group info screen. It stores an address book with one teacher and one parent in a
 * group named after the class. It also registers the IM group "g101", whose member ids match those
 * people's user ids. The screen is expected to match members against the address book by id, show
 * the name and member count, and split members into a teacher grid and a parent grid. Clicking a
 * teacher opens the profile screen for that id.
 */
package com.qualatec.cloudcampus.module.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.config.type.AddressBookManager;
import com.qualatec.cloudcampus.module.BackendTest;
import com.qualatec.cloudcampus.module.profile.UserProfileActivity;
import com.qualatec.thrift.cloudcampus.AddressBook;
import com.qualatec.thrift.cloudcampus.GetAddressBookRsp;
import com.qualatec.thrift.cloudcampus.Group;
import com.qualatec.thrift.cloudcampus.Person;
import com.qualatec.thrift.cloudcampus.UserRole;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 70: the members of a class group, teachers and parents apart, from the address book. */
@RunWith(RobolectricTestRunner.class)
public class GroupChatInfoActivityTest extends BackendTest {

    @Test
    public void showsGroupMembersAndOpensProfile() {
        login(9021);
        // The address book as the last config sync stored it.
        AddressBookManager.getInstance().saveAddressBook(new GetAddressBookRsp(new AddressBook(
                Arrays.asList(new Group().setGroupName("一年级1班").setPersonList(Arrays.asList(
                        new Person().setUserId(11).setName("李老师").setRole(UserRole.Teacher),
                        new Person().setUserId(21).setName("王小明家长")
                                .setRole(UserRole.Parent)))))));
        // The member ids "11" and "21" are strings matching the Person user ids 11 and 21 above;
        // members without a matching person would not be placed in either grid.
        EMGroupManager.getInstance().createOrUpdateLocalGroup(
                new EMGroup("g101", "一年级1班", Arrays.asList("11", "21")));

        Intent intent = new Intent().putExtra("conversationId", "g101");
        GroupChatInfoActivity info =
                Robolectric.buildActivity(GroupChatInfoActivity.class, intent).setup().get();
        assertEquals("一年级1班", info.mChatNameTv.getText().toString());
        // "2" is the total of both members, while each grid below holds only its own role.
        assertEquals("2", info.mChatCountTv.getText().toString());
        // Only person 21, whose role is Parent, belongs in the parent grid.
        assertEquals(1, info.mParentGridView.getAdapter().getCount());
        TextView teacher = (TextView) info.mTeacherGridView.getAdapter()
                .getView(0, null, info.mTeacherGridView).findViewById(R.id.user_name);
        assertEquals("李老师", teacher.getText().toString());

        // The profile intent carries the user id as the string "11", converted from the numeric id
        // 11.
        shadowOf(info.mTeacherGridView).performItemClick(0);
        Intent profile = shadowOf(info).getNextStartedActivity();
        assertEquals(UserProfileActivity.class.getName(), profile.getComponent().getClassName());
        assertEquals("11", profile.getStringExtra("personal_user_id"));
    }
}
