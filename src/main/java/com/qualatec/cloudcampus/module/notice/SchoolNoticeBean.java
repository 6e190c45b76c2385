/*
 * ORMLite table row for one school notice. It stores the notice id as primary key, a "time" column
 * used for ordering, and the whole feed serialized into one column. Two static factories convert a
 * thrift feed or a page response into rows.
 */
package com.qualatec.cloudcampus.module.notice;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.qualatec.thrift.cloudcampus.GetSchoolNoticeByPageRsp;
import com.qualatec.thrift.cloudcampus.SchoolNoticeFeed;

import java.util.ArrayList;
import java.util.List;

@DatabaseTable(tableName = "SchoolNoticeBean")
public class SchoolNoticeBean {

    /**
     * Because noticeId is the id field, createOrUpdate on a notice that already exists replaces
     * its row.
     */
    @DatabaseField(columnName = "noticeId", id = true)
    public long noticeId;

    /**
     * Filled from the feed's createTime. NoticeListPager.getPage orders pages by this column.
     */
    @DatabaseField(columnName = "time")
    public long time;

    /**
     * The SERIALIZABLE type stores the feed as one serialized blob, so SchoolNoticeFeed must be
     * Serializable.
     */
    @DatabaseField(dataType = DataType.SERIALIZABLE, columnName = "noticeFeed")
    public SchoolNoticeFeed noticeFeed;

    /**
     * ORMLite needs a no-argument constructor to build rows when reading.
     */
    public SchoolNoticeBean() {

    }

    public SchoolNoticeBean(long noticeId, long time, SchoolNoticeFeed noticeFeed) {
        this.noticeId = noticeId;
        this.time = time;
        this.noticeFeed = noticeFeed;
    }

    /**
     * A null feed gives a null bean.
     */
    public static SchoolNoticeBean fromFeed(SchoolNoticeFeed noticeFeed) {
        SchoolNoticeBean bean = null;
        if (null != noticeFeed) {
            bean = new SchoolNoticeBean(noticeFeed.noticeId, noticeFeed.createTime, noticeFeed);
        }
        return bean;
    }

    /**
     * A null response or a null notice list gives null, not an empty list. An empty notice list
     * gives an empty list.
     */
    public static List<SchoolNoticeBean> fromPageResponse(GetSchoolNoticeByPageRsp schoolNoticeByPageRsp) {
        List<SchoolNoticeBean> schoolNoticeBeanList = null;
        if (null != schoolNoticeByPageRsp && null != schoolNoticeByPageRsp.getNoticeList()) {
            schoolNoticeBeanList = new ArrayList<>();
            for (SchoolNoticeFeed schoolNoticeFeed : schoolNoticeByPageRsp.getNoticeList()) {
                schoolNoticeBeanList.add(new SchoolNoticeBean(schoolNoticeFeed.noticeId, schoolNoticeFeed.createTime, schoolNoticeFeed));
            }
        }
        return schoolNoticeBeanList;
    }
}
