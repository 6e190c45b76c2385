/*
 * Stores one class notice as a database row keyed by its notice id, with the creation time and the
 * whole feed object serialized into a single column. fromFeed and listFromRsp build beans from one
 * feed or from a feed response, copying each feed's id and creation time into the bean.
 */
package com.qualatec.cloudcampus.module.notice;

import cn.jiajixin.nuwa.Hack;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.qualatec.thrift.cloudcampus.GetNoticeFeedRsp;
import com.qualatec.thrift.cloudcampus.NoticeFeed;

import java.util.ArrayList;
import java.util.List;

@DatabaseTable(tableName = "NoticeBean")
public class NoticeBean {
    /**
     * noticeId
     */
    @DatabaseField(columnName = "noticeId", id = true)
    public long noticeId;
    /**
     * 创建时间
     */
    @DatabaseField(columnName = "time")
    public long time;
    /**
     * 通知实体
     */
    @DatabaseField(columnName = "noticeFeed", dataType = DataType.SERIALIZABLE)
    public NoticeFeed noticeFeed;

    public NoticeBean() {
        Class<Hack> c = Hack.class;
    }

    public NoticeBean(long id, long time, NoticeFeed feed) {
        this.noticeId = id;
        this.time = time;
        this.noticeFeed = feed;
        Class<Hack> c = Hack.class;
    }

    /**
     * Returns null for a null feed instead of a bean.
     */
    public static NoticeBean fromFeed(NoticeFeed feed) {
        return feed != null ? new NoticeBean(feed.noticeId, feed.createTime, feed) : null;
    }

    /**
     * Returns null, not an empty list, when the response or its feed list is null. A response with
     * an empty feed list gives an empty list.
     */
    public static List<NoticeBean> listFromRsp(GetNoticeFeedRsp rsp) {
        List<NoticeBean> beans = null;
        if (rsp != null && rsp.getFeeds() != null) {
            beans = new ArrayList<>();
            for (NoticeFeed feed : rsp.getFeeds()) {
                NoticeBean bean = new NoticeBean(feed.noticeId, feed.createTime, feed);
                beans.add(bean);
            }
        }
        return beans;
    }
}
