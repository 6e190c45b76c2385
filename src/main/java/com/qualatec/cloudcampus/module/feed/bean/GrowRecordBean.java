/*
 * Caches feed entries per user as ORMLite rows, each holding the feed key, the owning userId, the
 * time and either a serialized Feed or, when isFake is set, a FakeFeed. The list and single
 * converters take the userId as an argument. fromFeedForCurrentUser instead reads the userId from
 * AccountManager.
 */
package com.qualatec.cloudcampus.module.feed.bean;

import cn.jiajixin.nuwa.Hack;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.thrift.cloudcampus.Feed;

import java.util.ArrayList;
import java.util.List;

@DatabaseTable(tableName = "GrowRecordBean") // 指定表名
public class GrowRecordBean {
    
    @DatabaseField (columnName = "isFake")
    public boolean isFake = false;
    
    @DatabaseField(columnName = "fakeFeed", dataType = DataType.SERIALIZABLE)
    public FakeFeed fakeFeed = null;
    
    /**
     * feedId alone is the primary key, so one feed id can have only one row whatever its userId.
     */
    @DatabaseField(columnName = "feedId", id = true) // 表示这个字段是主键,唯一性
    public long feedId;

    @DatabaseField(columnName = "userId")
    public long userId;

    /**
     * 创建时间
     */
    @DatabaseField(columnName = "time")
    public long time;

    /**
     * feed
     */
    @DatabaseField(columnName = "feed", dataType = DataType.SERIALIZABLE)
    public Feed feed;

    /**
     * No-argument constructor used by ORMLite when it builds objects from rows.
     */
    public GrowRecordBean() {
        Class<Hack> hackClass = Hack.class;
    }
    
    public GrowRecordBean(long feedId, long userId, long time, Feed feed) {
        this.feedId = feedId;
        this.userId = userId;
        this.time = time;
        this.feed = feed;
        Class<Hack> hackClass = Hack.class;
    }

    public GrowRecordBean(FakeFeed fakeFeed, long userId) {
        // A fake entry uses its creation time as its key, so fake feeds with equal times share one
        // id.
        this.feedId = fakeFeed.time;
        this.userId = userId;
        this.time = fakeFeed.time;
        this.feed = null;
        this.isFake = true;
        this.fakeFeed = fakeFeed;
        Class<Hack> hackClass = Hack.class;
    }

    public static List<GrowRecordBean> fromFeeds(List<Feed> feeds, long userId) {
        // A null list yields null. Null elements become null entries, so size and order match the
        // input.
        List<GrowRecordBean> beans = null;
        if (feeds != null) {
            beans = new ArrayList<GrowRecordBean>(feeds.size());
            for (Feed feed : feeds) {
                beans.add(fromFeed(feed, userId));
            }
        }
        return beans;
    }

    public static GrowRecordBean fromFeed(Feed feed, long userId) {
        return feed != null ? new GrowRecordBean(feed.feedId, userId, feed.createTime, feed) : null;
    }

    /**
     * Same as fromFeed, but takes the userId from AccountManager at call time.
     */
    public static GrowRecordBean fromFeedForCurrentUser(Feed feed) {
        return feed != null ? new GrowRecordBean(feed.feedId, AccountManager.getInstance().getUserId(), feed.createTime, feed) : null;
    }

}
