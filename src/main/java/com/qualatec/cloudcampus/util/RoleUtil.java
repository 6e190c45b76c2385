/*
 * Permission checks that compare the viewer's role with the viewed user's role; a null role on
 * either side denies.
 */
package com.qualatec.cloudcampus.util;

import com.qualatec.thrift.cloudcampus.UserRole;

/**
 * What one role may do towards another on a profile card.
 */
public class RoleUtil {

    /**
     * Phone numbers are shown between school staff and families, not from one family to another,
     * and never to or of visitors.
     */
    public static boolean canContact(UserRole myRole, UserRole userRole) {
        if (myRole == null || userRole == null || myRole == UserRole.Visitor || userRole == UserRole.Visitor) {
            return false;
        }
        // Any role other than Parent or Student counts as staff here: Parent towards Student gives
        // false, while a staff role towards a Parent, or a Parent towards a staff role, gives
        // true.
        return !(isFamily(myRole) && isFamily(userRole));
    }

    /**
     * Anyone but a visitor may chat with anyone but a visitor.
     */
    public static boolean canChat(UserRole myRole, UserRole userRole) {
        // Same visitor and null rule as canContact, without the family check.
        return myRole != null && userRole != null && myRole != UserRole.Visitor && userRole != UserRole.Visitor;
    }

    private static boolean isFamily(UserRole role) {
        return role == UserRole.Parent || role == UserRole.Student;
    }
}
