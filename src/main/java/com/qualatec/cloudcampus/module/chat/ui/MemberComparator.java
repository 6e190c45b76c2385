/*
 * Orders group members so teachers come first. When two members have different non-null roles, a
 * teacher sorts before a non-teacher, giving -1 or 1, and any other pair is decided by the
 * activity's roleOrder for the left member. Members with equal or missing roles compare as 0.
 */
package com.qualatec.cloudcampus.module.chat.ui;

import com.qualatec.cloudcampus.account.config.type.PersonBean;
import com.qualatec.thrift.cloudcampus.UserRole;

import java.util.Comparator;

class MemberComparator implements Comparator {
    final GroupChatInfoActivity activity;

    MemberComparator(GroupChatInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public int compare(Object l, Object r) {
        return compareRoles((PersonBean) l, (PersonBean) r);
    }

    public int compareRoles(PersonBean lp, PersonBean rp) {
        return (lp.role != null && rp.role != null && !lp.role.equals(rp.role))
                ?

                (lp.role.equals(UserRole.Teacher) && !rp.role.equals(UserRole.Teacher))
                        ? -1 : ((!lp.role.equals(UserRole.Teacher)
                && rp.role.equals(UserRole.Teacher))
                ? 1 : activity.roleOrder(lp))

                : 0;
    }
}
