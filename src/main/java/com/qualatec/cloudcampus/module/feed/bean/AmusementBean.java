/*
 * Stores an Amusement as an ORMLite row keyed by its actId. The row keeps the whole serialized
 * object, with classId and createTime copied into plain columns that can be queried.
 * fromAmusements maps a list one element at a time through fromAmusement.
 */
package com.qualatec.cloudcampus.module.feed.bean;

import cn.jiajixin.nuwa.Hack;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.qualatec.thrift.cloudcampus.Amusement;

import java.util.ArrayList;
import java.util.List;

@DatabaseTable(tableName = "amusementBean") // 指定表名
public class AmusementBean {

    @DatabaseField(columnName = "amusementId", id = true) // id = true 表示这个字段是主键,唯一性
    public long amusementId;
    /**
     * amusement class
     */
    @DatabaseField(columnName = "amusement", dataType = DataType.SERIALIZABLE)
    public Amusement amusement;
    @DatabaseField(columnName = "classId")
    public long classId;

    /**
     * 创建时间
     */
    @DatabaseField(columnName = "time")
    public long time;

    /**
     * No-argument constructor used by ORMLite when it builds objects from rows.
     */
    public AmusementBean() {
        Class<Hack> hackClass = Hack.class;
    }

    public AmusementBean(long amusementId, long time, Amusement amusement) {

        this.amusementId = amusementId;
        this.time = time;
        this.amusement = amusement;
        // Reads classId from the amusement, so a null amusement throws here; fromAmusement checks
        // for null before calling.
        this.classId = amusement.classId;
        Class<Hack> hackClass = Hack.class;
    }

    public static List<AmusementBean> fromAmusements(List<Amusement> amusements) {
        // A null input list yields null, not an empty list. Null elements become null entries, so
        // the result keeps the input's size and order.
        List<AmusementBean> beans = null;
        if (amusements != null) {
            beans = new ArrayList<>(amusements.size());
            for (Amusement amusement : amusements) {
                beans.add(fromAmusement(amusement));
            }
        }
        return beans;
    }

    public static AmusementBean fromAmusement(Amusement amusement) {
        return amusement != null ? new AmusementBean(amusement.actId, amusement.createTime, amusement) : null;
    }
}
