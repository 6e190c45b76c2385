/*
 * Plain data holder for a performance entry; SubjectScore is an inner class, so creating one needs
 * a PerformanceInfo instance.
 */
package com.qualatec.cloudcampus.module.behavior.bean;

import java.util.List;

public class PerformanceInfo {
    public List<SubjectScore> items;
    public String title;
    public String remark;
    public String summary;
    public long time;


    public class SubjectScore {
        public byte subjectId;
        public int score;

    }
}
