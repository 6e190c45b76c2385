/*
 * ORMLite row that caches the last rank response for each user. The user id is the key, so a new
 * response overwrites that user's single row, and the response is stored as a serialized blob.
 */
package com.qualatec.cloudcampus.module.garden;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.qualatec.thrift.cloudcampus.GetSchoolTeacherCreditRankRsp;

@DatabaseTable(tableName = "CreditRankBean")
public class CreditRankBean {
    public static final String CREDIT_TYPE = "Credit";

    @DatabaseField(columnName = "userId", id = true)
    public long userId;

    @DatabaseField(columnName = "rsp", dataType = DataType.SERIALIZABLE)
    public
    GetSchoolTeacherCreditRankRsp rsp;
}
