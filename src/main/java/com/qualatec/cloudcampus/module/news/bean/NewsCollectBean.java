/*
 * ORMLite row for a collected news item, keyed by news id, with the News stored serialized and a
 * time column; unlike the category cache it carries no category.
 */
package com.qualatec.cloudcampus.module.news.bean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.qualatec.thrift.cloudcampus.News;

import java.util.ArrayList;
import java.util.List;

/**
 * 收藏的新闻持久化对象。
 */
@DatabaseTable(tableName = "NewsCollectBean")
public class NewsCollectBean {
    public NewsCollectBean() {}

    /**
     * Lets the caller set time independently of the news object's publish time.
     */
    public NewsCollectBean(long newsId, long time, News news) {
        this.newsId = newsId;
        this.time = time;
        this.news = news;
    }

    @DatabaseField(columnName = "newsId", id = true)
    public long newsId;//公告id

    @DatabaseField(columnName = "time")
    public long time;//公告发布时间

    @DatabaseField(columnName = "news", dataType = DataType.SERIALIZABLE)
    public News news;//公告

    /**
     * One bean per News, in input order; an empty list gives an empty result.
     */
    public static List<NewsCollectBean> toBeanList(List<News> newsList) {
        List<NewsCollectBean> beanList = new ArrayList<>();
        for (News news : newsList) {
            beanList.add(new NewsCollectBean(news));
        }
        return beanList;
    }

    /**
     * Takes time from publicTime, so beans built this way hold the publish time, not the moment of
     * collecting.
     */
    public NewsCollectBean(News news) {
        newsId = news.newsId;
        time = news.publicTime;
        this.news = news;
    }
}
