/*
 * Wraps a MiniFeed for ORMLite storage, with its feedId as the key, its createTime as the time and
 * the whole object serialized. The class has no DatabaseTable annotation, so ORMLite's default
 * naming decides the table. It is also Serializable as a whole.
 */
package com.qualatec.cloudcampus.module.feed.bean;

import cn.jiajixin.nuwa.Hack;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.qualatec.thrift.cloudcampus.MiniFeed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * MiniFeedBean 轻动态
 */

public class MiniFeedBean implements Serializable {
    /* 轻动态ID*/
    @DatabaseField(id = true, columnName = "feedId")
    public long feedId;

    //轻动态时间戳
    @DatabaseField(columnName = "time")
    public long time;
    /**
     * The full MiniFeed is stored serialized; only feedId and time are separate columns.
     */
    @DatabaseField(columnName = "miniFeed", dataType = DataType.SERIALIZABLE)
    public MiniFeed miniFeed;


    /**
     * No-argument constructor used by ORMLite when it builds objects from rows.
     */
    public MiniFeedBean() {
        Class<Hack> hackClass = Hack.class;
    }


    public MiniFeedBean(long id, long time, MiniFeed miniFeed) {
        this.feedId = id;
        this.time = time;
        this.miniFeed = miniFeed;
        Class<Hack> hackClass = Hack.class;
    }

    public static List<MiniFeedBean> fromMiniFeeds(List<MiniFeed> miniFeeds) {
        // A null list yields null. Null elements become null entries, so size and order match the
        // input.
        List<MiniFeedBean> beans = null;
        if (miniFeeds != null) {
            beans = new ArrayList<>(miniFeeds.size());
            for (MiniFeed miniFeed : miniFeeds) {
                beans.add(fromMiniFeed(miniFeed));
            }
        }
        return beans;
    }

    /**
     * feedId becomes the key and createTime the time; null input returns null.
     */
    private static MiniFeedBean fromMiniFeed(MiniFeed miniFeed) {
        return miniFeed != null ? new MiniFeedBean(miniFeed.feedId, miniFeed.createTime, miniFeed) : null;
    }
}
