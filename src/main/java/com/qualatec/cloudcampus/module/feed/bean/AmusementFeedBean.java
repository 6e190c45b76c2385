/*
 * Caches one feed entry of an amusement as an ORMLite row, holding either a server Feed or, when
 * isFake is set, a locally created FakeFeed. fromFeeds and toFeeds convert between these rows and
 * FeedBean while keeping the fake or real split. Fake entries are rebuilt from their FakeFeed, and
 * real ones from the id, time and Feed. The amusementId column links each row to its amusement.
 */
package com.qualatec.cloudcampus.module.feed.bean;

import cn.jiajixin.nuwa.Hack;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.thrift.cloudcampus.Feed;

import java.util.ArrayList;
import java.util.List;

// 缓存 feed
@DatabaseTable(tableName = "AmusementFeedBean") // 指定表名
public class AmusementFeedBean {
    
    @DatabaseField (columnName = "isFake")
    public boolean isFake = false;
    
    @DatabaseField(columnName = "fakeFeed", dataType = DataType.SERIALIZABLE)
    public FakeFeed fakeFeed = null;
    
    @DatabaseField(columnName = "amusementFeedId", id = true) // id = true 表示这个字段是主键,唯一性
    public long feedId;

    /**
     * feed
     */
    @DatabaseField(columnName = "feed", dataType = DataType.SERIALIZABLE)
    public Feed feed;

    /**
     * 创建时间
     */
    @DatabaseField(columnName = "time")
    public long time;

    /**
     * amusementId
     */
    @DatabaseField(columnName = "amusementId")
    public long amusementId;

    public AmusementFeedBean() {
        Class<Hack> hackClass = Hack.class;
    }
    
    public AmusementFeedBean(FakeFeed fakeFeed) {
        // A fake entry uses its creation time as its primary key, so two fake feeds with the same
        // time share one id.
        this.feedId = fakeFeed.time;
        this.time = fakeFeed.time;
        this.feed = null;
        this.isFake = true;
        this.fakeFeed = fakeFeed;
        this.amusementId = fakeFeed.amusementId;
        Class<Hack> hackClass = Hack.class;
    }

    public static List<AmusementFeedBean> fromFeeds(List<FeedBean> feeds, long amusementId) {
        List<AmusementFeedBean> beans = new ArrayList<AmusementFeedBean>();
        // feeds must not be null, because this converter has no null check.
        for (FeedBean feed : feeds) {
            if (feed.isFake) {
                beans.add(new AmusementFeedBean(feed.fakeFeed));
            } else {
                // Real entries take the amusementId argument, while fake ones keep the id already
                // stored in their FakeFeed.
                beans.add(fromFeed(feed.feed, amusementId));
            }
        }
        return beans;
    }

    public static List<FeedBean> toFeeds(List<AmusementFeedBean> beans) {
        List<FeedBean> feeds = new ArrayList<FeedBean>();
        // Input for which StringUtils.isEmpty holds gives an empty list, never null.
        if (!StringUtils.isEmpty(beans)) {
            for (AmusementFeedBean bean : beans) {
                if (bean.isFake) {
                    feeds.add(new FeedBean(bean.fakeFeed));
                } else {
                    feeds.add(new FeedBean(bean.feedId, bean.time, bean.feed));
                }
            }
        }
        return feeds;
    }

    public static AmusementFeedBean fromFeed(Feed feed, long amusementId) {

        // feed must not be null; its feedId becomes the key and its createTime the time.
        AmusementFeedBean bean = new AmusementFeedBean();
        bean.feed = feed;
        bean.feedId = feed.feedId;
        bean.time = feed.createTime;
        bean.amusementId = amusementId;
        return bean;
    }
}
