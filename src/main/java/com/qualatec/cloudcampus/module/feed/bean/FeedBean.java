/*
 * Caches a feed entry as an ORMLite row holding either a server Feed or, when isFake is set, a
 * FakeFeed. flagged has no DatabaseField, so it exists only in memory and is false on every object
 * read back from the table. The static helpers wrap server feeds, using feedId as the key and
 * createTime as the time.
 */
package com.qualatec.cloudcampus.module.feed.bean;

import cn.jiajixin.nuwa.Hack;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.qualatec.thrift.cloudcampus.Feed;

import java.util.ArrayList;
import java.util.List;

@DatabaseTable (tableName = "FeedBean") // 指定表名
public class FeedBean {
    
    @DatabaseField (columnName = "isFake")
    public boolean isFake = false;

    @DatabaseField (columnName = "feedId", id = true) // id = true 表示这个字段是主键,唯一性
    public long feedId;

    /**
     * feed 动态
     */
    @DatabaseField (columnName = "feed", dataType = DataType.SERIALIZABLE)
    public Feed feed;
    
    @DatabaseField (columnName = "fakeFeed", dataType = DataType.SERIALIZABLE)
    public FakeFeed fakeFeed;

    /**
     * 创建时间
     */
    @DatabaseField (columnName = "time")
    public long time;

    /**
     * 标识用户在当前页面是否点击过查看全部评论
     */
    public boolean flagged;

    // No-argument constructor used by ORMLite when it builds objects from rows.
    public FeedBean() {
        Class<Hack> hackClass = Hack.class;
    }
    public FeedBean(long feedId, long time, Feed feed) {
        this.feedId = feedId;
        this.time = time;
        this.feed = feed;
        this.isFake = false;
        this.fakeFeed = null;
        this.flagged = false;
        Class<Hack> hackClass = Hack.class;
    }

    public FeedBean(FakeFeed fakeFeed) {
        // A fake entry is keyed by its creation time, so fake feeds with equal times collide on
        // one id.
        this.feedId = fakeFeed.time;
        this.time = fakeFeed.time;
        this.feed = null;
        this.isFake = true;
        this.fakeFeed = fakeFeed;
        this.flagged = false;
        Class<Hack> hackClass = Hack.class;
    }

    public static List<FeedBean> fromFeeds(List<Feed> feeds) {
        // A null list yields null. Null elements become null entries, so size and order match the
        // input.
        List<FeedBean> beans = null;
        if (feeds != null) {
            beans = new ArrayList<>(feeds.size());
            for (Feed feed : feeds) {
                beans.add(fromFeed(feed));
            }
        }
        return beans;
    }

    public static FeedBean fromFeed(Feed feed) {
        return feed != null ? new FeedBean(feed.feedId, feed.createTime, feed) : null;
    }

}
