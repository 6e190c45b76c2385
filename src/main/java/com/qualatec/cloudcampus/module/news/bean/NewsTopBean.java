/*
 * ORMLite row for the latest-news list on the news home page, keyed by news id, with the News
 * stored serialized and its publish time in the time column.
 */
package com.qualatec.cloudcampus.module.news.bean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.qualatec.thrift.cloudcampus.News;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页最新新闻的持久化对象。
 */
@DatabaseTable(tableName = "NewsTopBean")
public class NewsTopBean {
    public NewsTopBean() {}

    @DatabaseField(columnName = "newsId", id = true)
    public long newsId;//公告id

    @DatabaseField(columnName = "time")
    public long time;//公告发布时间

    @DatabaseField(columnName = "news", dataType = DataType.SERIALIZABLE)
    public News news;//公告

    /**
     * Mapped as a column, but the constructor below never sets it, so rows built from News keep 0
     * here.
     */
    @DatabaseField(columnName = "categoryId")
    public long categoryId;//栏目id

    /**
     * One bean per News in input order; no category is assigned.
     */
    public static List<NewsTopBean> toBeanList(List<News> newsList) {
        List<NewsTopBean> beanList = new ArrayList<>();
        for (News news : newsList) {
            beanList.add(new NewsTopBean(news));
        }
        return beanList;
    }

    public NewsTopBean(News news) {
        newsId = news.newsId;
        time = news.publicTime;
        this.news = news;
    }
}
