/*
 * Stores one named group of receivers as an ORMLite row, keeping its GroupV2 entries in one
 * serialized column. fromReceiverList turns a receiver list response into zero, one or two rows.
 */
package com.qualatec.cloudcampus.account.config.type;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.thrift.cloudcampus.GetReceiverListRsp;
import com.qualatec.thrift.cloudcampus.GroupV2;

import java.util.ArrayList;
import java.util.List;

@DatabaseTable(tableName = "GroupBean")
public class GroupBean {

    @DatabaseField(columnName = "Id",generatedId = true)
    public long id;

    @DatabaseField(columnName = "groupName")
    public String groupName;

    /**
     * SERIALIZABLE writes the whole list as one blob, so ArrayList and GroupV2 must stay
     * Java-serializable, and queries cannot filter on single entries.
     */
    @DatabaseField(columnName = "groupV2",dataType = DataType.SERIALIZABLE)
    public ArrayList<GroupV2> groupV2s;

    /**
     * ORMLite needs this no-argument constructor to build rows when it queries.
     */
    public GroupBean() {

    }

    public GroupBean(String groupName, ArrayList<GroupV2> groupV2s) {
        this.groupName = groupName;
        this.groupV2s = groupV2s;
    }

    /**
     * The organizations row is added before the classes row, so its generated id is lower. An
     * empty list adds no row. The casts need the response lists to be real ArrayList instances, or
     * a ClassCastException is thrown.
     */
    public static List<GroupBean> fromReceiverList(GetReceiverListRsp rsp) {
        List<GroupBean> beans = new ArrayList();
        if (StringUtils.isNotEmpty(rsp.getOrganizations())) {
            beans.add((new GroupBean("选择教职工", (ArrayList<GroupV2>) rsp.getOrganizations())));
        }
        if (StringUtils.isNotEmpty(rsp.getClasses())) {
            beans.add((new GroupBean("选择班级", (ArrayList<GroupV2>) rsp.getClasses())));
        }
        return beans;
    }

}
