/*
 * ORMLite row for a news item cached under a category: the news id is the primary key, the whole
 * News object is stored serialized, and its publish time is copied into its own time column.
 */
package com.qualatec.cloudcampus.module.news.bean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.qualatec.thrift.cloudcampus.News;

import java.util.ArrayList;
import java.util.List;

/**
 * 新闻持久化对象。
 */
@DatabaseTable(tableName = "NewsBean")
public class NewsBean {
    /**
     * No-arg constructor that ORMLite needs to build rows when reading.
     */
    public NewsBean() {}

    @DatabaseField(columnName = "newsId", id = true)
    public long newsId;//公告id

    @DatabaseField(columnName = "time")
    public long time;//公告发布时间

    @DatabaseField(columnName = "news", dataType = DataType.SERIALIZABLE)
    public News news;//公告

    @DatabaseField(columnName = "categoryId")
    public long categoryId;//栏目id

    /**
     * Wraps each News with the same categoryId, keeping input order; an empty list gives an empty
     * result, and a null list throws on iteration.
     */
    public static List<NewsBean> toBeanList(List<News> newsList, long categoryId) {
        List<NewsBean> beanList = new ArrayList<>();
        for (News news : newsList) {
            beanList.add(new NewsBean(news, categoryId));
        }
        return beanList;
    }

    public NewsBean(News news, long categoryId) {
        // Because newsId is the id column, a second bean for the same news maps to the same row.
        newsId = news.newsId;
        time = news.publicTime;
        this.news = news;
        this.categoryId = categoryId;
    }
}
