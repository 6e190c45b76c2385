/*
 * Persists an Amusement as an ORMLite row keyed by actId, holding createTime and the serialized
 * object. Unlike AmusementBean, it has no classId column. fromAmusements is the public way to
 * build rows from a list and goes through the private fromAmusement.
 */
package com.qualatec.cloudcampus.module.feed.bean;

import cn.jiajixin.nuwa.Hack;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.qualatec.thrift.cloudcampus.Amusement;

import java.util.ArrayList;
import java.util.List;

@DatabaseTable (tableName = "AmusementStaticsBean")
public class AmusementStaticsBean {

    // No-argument constructor used by ORMLite when it builds objects from rows.
    public AmusementStaticsBean(){
        Class<Hack> hackClass = Hack.class;
    }

    public AmusementStaticsBean(long amusementId, long time, Amusement amusement){

        this.amusementId = amusementId;
        this.time = time;
        this.amusement = amusement;
        Class<Hack> hackClass = Hack.class;
    }

    @DatabaseField (columnName = "amusementId", id = true) // id = true 表示这个字段是主键,唯一性
    public long amusementId;
    /**
     * amusement class
     */
    @DatabaseField (columnName = "amusement", dataType = DataType.SERIALIZABLE)
    public Amusement amusement;

    /**
     * 创建时间
     */
    @DatabaseField (columnName = "time")
    public long time;

    public static List<AmusementStaticsBean> fromAmusements(List<Amusement> amusements){
        // A null list yields null. Null elements become null entries, so size and order match the
        // input.
        List<AmusementStaticsBean> beans = null;
        if(amusements != null){
            beans = new ArrayList<>(amusements.size());
            for(Amusement amusement : amusements){
                beans.add(fromAmusement(amusement));
            }
        }
        return beans;
    }

    private
    static AmusementStaticsBean fromAmusement(Amusement amusement){
        // actId becomes the primary key and createTime the time column.
        return amusement != null ? new AmusementStaticsBean(amusement.actId, amusement.createTime, amusement) : null;
    }
}
