/*
 * Holds one splash as an ORMLite row built from a SplashInfo, and picks which cached splash to
 * show at launch. The loader emits a bean only for a logged-in user whose current splash image is
 * already in the image loader's disk cache. Otherwise it emits null, starting a preload first when
 * the image is missing, so the caller falls back to the default image.
 */
package com.qualatec.cloudcampus.module.splash;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.account.config.type.SplashManager;
import com.qualatec.cloudcampus.manger.ImageLoaderHelper;
import com.qualatec.thrift.splashscreen.SplashInfo;

import java.io.File;

import com.qualatec.appframework.log.AppLogger;
import rx.Observable;

/**
 * @brief splash数据库bean
 */
@DatabaseTable(tableName = "SplashBean")
public class SplashBean{
    /**
     * 闪屏的id
     */
    @DatabaseField(id = true, columnName = "splashId")
    public long id;

    /**
     * 对应的闪屏信息
     */
    @DatabaseField(dataType = DataType.SERIALIZABLE, columnName = "splashInfo")
    public SplashInfo splashInfo;

    /**
     * 闪屏的开始时间
     */
    @DatabaseField(columnName = "startTime")
    public long startTime;

    /**
     * 闪屏的结束时间
     */
    @DatabaseField(columnName = "endTime")
    public long endTime;

    /**
     * 展示频率
     */
    @DatabaseField(columnName = "freque")
    public int freque;
    /**
     * 上次展示时间
     */
    @DatabaseField(columnName = "showTimes")
    public long lastShowTime;


    /**
     * Copies the id, times and frequency value from the SplashInfo and keeps the info itself;
     * lastShowTime starts at 0 until ImageDisplayOnSubscribe stamps it.
     */
    public static SplashBean fromSplashInfo(SplashInfo splashInfo) {
        SplashBean bean = new SplashBean();
        bean.id = splashInfo.getSplashId();
        bean.splashInfo = splashInfo;
        bean.startTime = splashInfo.getStartTime();
        bean.endTime = splashInfo.getEndTime();
        bean.freque = splashInfo.getFreque().getValue();
        bean.lastShowTime = 0;
        return bean;
    }

    @Override
    public String toString() {
        return splashInfo.toString();
    }

    //helper

    public static Observable<SplashBean> loadCachedSplash() {
        return loadCachedBeanInternal();
    }

    private static Observable<SplashBean> loadCachedBeanInternal() {
        if(!AccountManager.getInstance().isLoggedIn()){
            // Logged-out users get no splash; the null flows on to the default image.
            return Observable.just(null);
        }
        SplashBean bean = SplashManager.getInstance().getCurrentSplash();
        AppLogger.info("pick:"+bean);
        if(bean!=null){
            // Looks up the image URL in the disk cache; only a hit lets this bean be shown.
            File cachedFile = ImageLoader.getInstance().getDiskCache().get(bean.splashInfo.getImgUrl());
            if(StringUtils.isNotEmpty(cachedFile)){
                AppLogger.info("get splash bean:" + bean);
                return Observable.just(bean);
            }
            else{
                AppLogger.info("load image:" + bean.splashInfo.getImgUrl());
                // Starts fetching the missing image and still emits null for this launch.
                ImageLoaderHelper.preload(bean.splashInfo.getImgUrl());
            }
        }
        return Observable.just(null);
    }

}
