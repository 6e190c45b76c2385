/*
 * Wraps a server ExamInfo as an ORMLite row keyed by its exam ID, storing the whole ExamInfo as
 * one serialized column; fromExamInfos converts a response list for caching.
 */
package com.qualatec.cloudcampus.module.score;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.qualatec.thrift.cloudcampus.ExamInfo;

import java.util.ArrayList;
import java.util.List;

@DatabaseTable(tableName = "ExamBean")
public class ExamBean {

    @DatabaseField(columnName = "examId",id = true)
    public long examId;

    @DatabaseField(columnName = "ExamInfo", dataType = DataType.SERIALIZABLE)
    public ExamInfo examInfo;

    /**
     * ORMLite needs this no-argument constructor to build rows read from the table.
     */
    public ExamBean() {
    }
    public ExamBean(long id,ExamInfo info) {
        this.examId = id;
        this.examInfo = info;
    }

    public static List<ExamBean> fromExamInfos(List<ExamInfo> examInfos){
        List<ExamBean> ret = new ArrayList<>();
        for (ExamInfo examInfo : examInfos) {
            ret.add(new ExamBean(examInfo.examId,examInfo));
        }
        return ret;
    }
}
