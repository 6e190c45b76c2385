/*
 * Maps one recently saved contact to a row of the ORMLite table "ContactsBean". ContactsManager
 * stamps each row's time with the current milliseconds and later compares that time in seconds to
 * drop expired rows.
 */
package com.qualatec.cloudcampus.ui.address.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "ContactsBean")
public class ContactsBean {

    @DatabaseField(columnName = "id", generatedId = true, canBeNull = false)
    public long id;

    @DatabaseField(columnName = "userId")
    public long userId;

    @DatabaseField(columnName = "userName")
    public String userName;

    @DatabaseField(columnName = "time")
    public long time;

    @DatabaseField(columnName = "phoneNumber")
    public String phoneNumber;

    public ContactsBean() {
    }

    /**
     * Leaves id at 0, because the column is generatedId and the database assigns the value when
     * the row is created.
     */
    public ContactsBean(long iUserId, String sUserName, long iTime, String sPhoneNumber) {
        userId = iUserId;
        userName = sUserName;
        time = iTime;
        phoneNumber = sPhoneNumber;
    }

    public static ContactsBean create(long iUserId, String sUserName, long iTime, String sPhoneNumber) {
        return new ContactsBean(iUserId, sUserName, iTime, sPhoneNumber);
    }
}
