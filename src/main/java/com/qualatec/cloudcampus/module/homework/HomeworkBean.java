/*
 * An ORMLite row that wraps a Thrift Homework. It is keyed by homeworkId, copies createTime into
 * the "time" column used for ordering, and stores the whole Homework serialized. The factories
 * build rows from one Homework or from a list response, and getSubjectName maps three subjects to
 * a one-character label.
 */
package com.qualatec.cloudcampus.module.homework;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.qualatec.thrift.cloudcampus.GetHomeworkListRsp;
import com.qualatec.thrift.cloudcampus.Homework;
import com.qualatec.thrift.cloudcampus.SubjectType;

import java.util.ArrayList;
import java.util.List;

@DatabaseTable(tableName = "HomeworkBean")
public class HomeworkBean {
    @DatabaseField(columnName = "homeworkId", id = true)
    public long homeworkId;
    @DatabaseField(columnName = "time")
    public long time;
    @DatabaseField(columnName = "homework", dataType = DataType.SERIALIZABLE)
    public Homework homework;

    /**
     * ORMLite needs this no-argument constructor to create rows when reading from the table.
     */
    public HomeworkBean() {

    }

    public HomeworkBean(long id, long time, Homework homework) {
        this.homeworkId = id;
        this.time = time;
        this.homework = homework;
    }

    public static HomeworkBean fromHomework(Homework homework) {
        // A null homework yields null, not an empty bean.
        if (homework != null) {
            return new HomeworkBean(homework.homeworkId, homework.createTime, homework);
        } else {
            return null;
        }
    }

    public static List<HomeworkBean> fromListRsp(GetHomeworkListRsp rsp) {
        // The result is null when the response or its list is null, and an empty list when the
        // list has no items.
        List<HomeworkBean> list = null;
        if (rsp != null && rsp.getHomeworkList() != null) {
            list = new ArrayList<>();
            for (Homework homework : rsp.getHomeworkList()) {
                list.add(new HomeworkBean(homework.homeworkId, homework.createTime, homework));
            }
        }
        return list;
    }

    public static String getSubjectName(SubjectType subjectType) {
        // Subjects are compared by numeric value; any subject other than the three listed returns
        // null.
        int subTypeInt = subjectType.getValue();
        if (subTypeInt == SubjectType.Chinese.getValue()) {
            return "语";
        } else if (subTypeInt == SubjectType.Math.getValue()) {
            return "数";
        } else if (subTypeInt == SubjectType.English.getValue()) {
            return "英";
        } else {
            return null;
        }
    }
}
