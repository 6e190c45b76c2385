/*
 * Persists performance reports in an ORMLite table and pads server reports with every subject
 * configured for the user's first class. buildReports gets the configured ids from getSubjectIds
 * and adds an empty PerformanceReportSubject for each id a report lacks. It then sorts the
 * subjects and wraps each report in a bean, modifying the passed-in reports in place.
 */
package com.qualatec.cloudcampus.module.behavior.bean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.account.config.type.ClassInfoManager;
import com.qualatec.cloudcampus.account.config.type.PerformanceConfigHolder;
import com.qualatec.thrift.cloudcampus.PerformanceReport;
import com.qualatec.thrift.cloudcampus.PerformanceReportConfig;
import com.qualatec.thrift.cloudcampus.PerformanceReportSubject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 表现记录
 */
@DatabaseTable(tableName = "ChildPerformanceReportBean")
public class ChildPerformanceReportBean {

    @DatabaseField(columnName = "reportId", generatedId = true)
    public int reportId;

    /**
     * Stored through Java serialization, so PerformanceReport must stay Serializable for rows to
     * be written and read back.
     */
    @DatabaseField(columnName = "report", dataType = DataType.SERIALIZABLE)
    public PerformanceReport report;


    /**
     * No-argument constructor for ORMLite to use when building beans from rows.
     */
    public ChildPerformanceReportBean() {
    }

    public ChildPerformanceReportBean(PerformanceReport report) {
        this.report = report;
    }

    /**
     * Returns null, not an empty list, when the class has no config or no subjects; otherwise the
     * subject ids in config order.
     */
    public static List<Byte> getSubjectIds(Long classId) {
        // 获取班级的科目配置
        List<Byte> behaviorIds = null;
        PerformanceReportConfig config = PerformanceConfigHolder.getInstance().getBehaviorConfig(classId.longValue());
        if (config != null && StringUtils.isNotEmpty(config.subjectList)) {
            behaviorIds = new ArrayList<>();
            for (PerformanceReportSubject subject : config.subjectList) {
                behaviorIds.add(subject.subjectId);
            }
        }
        return behaviorIds;
    }

    public static List<ChildPerformanceReportBean> buildReports(List<PerformanceReport> serverReports) {
        ArrayList<Long> classIds = ClassInfoManager.getInstance().getClassIds();
        // Gives up with null when there are no class ids or the first class has no configured
        // subjects; only the first class id is used.
        if (!StringUtils.isNotEmpty(classIds) || getSubjectIds(classIds.get(0)) == null) {
            return null;
        }
        Long classId = classIds.get(0);
        List<ChildPerformanceReportBean> result = new ArrayList<>();
        for (PerformanceReport r : serverReports) {
            List<PerformanceReportSubject> subjects = r.getSubjects();
            List<Byte> serverIds = new ArrayList<>();
            for (PerformanceReportSubject subject : subjects) {
                serverIds.add(subject.subjectId);
            }
            // Example: configured ids 1, 2, 3 and a report holding only subject 2 gain empty
            // subjects 1 and 3 before sorting; Byte ids are matched with equals, so boxed values
            // compare by value.
            for (Byte id : getSubjectIds(classId)) {
                if (!serverIds.contains(id)) {
                    PerformanceReportSubject subject = new PerformanceReportSubject(id);
                    r.getSubjects().add(subject);
                }
            }
            Collections.sort(r.subjects);
            result.add(new ChildPerformanceReportBean(r));
        }
        return result;
    }
}
