/*
 * Stores the server's splash screen list and picks the splash to show now. saveSplashScreens
 * replaces the stored rows and starts image preloads for URLs missing from the image loader's disk
 * cache. getCurrentSplash filters rows by time window and frequency, and saveSplash writes a
 * changed bean back. needsUpdate builds on getCurrentSplash and writes the same per-account time
 * key that UpdateConfig reads.
 */
package com.qualatec.cloudcampus.account.config.type;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.qualatec.appframework.BaseApplication;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.appframework.util.AppUserConfig;
import com.qualatec.appframework.util.CacheUtil;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.account.config.ConfigUpdater;
import com.qualatec.cloudcampus.data.BaseDao;
import com.qualatec.cloudcampus.manger.ImageLoaderHelper;
import com.qualatec.cloudcampus.module.splash.SplashBean;
import com.qualatec.thrift.cloudcampus.UpdateType;
import com.qualatec.thrift.splashscreen.Frequency;
import com.qualatec.thrift.splashscreen.GetSplashScreenListRsp;
import com.qualatec.thrift.splashscreen.SplashInfo;

import com.qualatec.appframework.log.AppLogger;

import java.io.File;
import java.sql.SQLException;
import java.util.List;

public class SplashManager {
    private static SplashManager instance;
    private BaseDao<SplashBean, Long> dao = new BaseDao<SplashBean, Long>(SplashBean.class);

    public static SplashManager getInstance() {
        if (instance == null) {
            synchronized (SplashManager.class) {
                if (instance == null) {
                    instance = new SplashManager();
                }
            }
        }
        return instance;
    }

    private SplashManager() {

    }

    public void saveSplashScreens(GetSplashScreenListRsp rsp) {
        // An empty list leaves the stored rows untouched; only a non-empty list replaces them.
        if (StringUtils.isNotEmpty(rsp.getSplashList())) {
            // update local database
            dao.deleteAll();
            for (SplashInfo splashInfo : rsp.getSplashList()) {
                SplashBean splashBean = SplashBean.fromSplashInfo(splashInfo);
                // The image loader's disk cache is checked by URL, and only a missing entry starts
                // a preload, so images already cached are not fetched again.
                File cacheFile = ImageLoader.getInstance().getDiskCache().get(splashBean.splashInfo.getImgUrl());
                if (StringUtils.isEmpty(cacheFile)) {
                    AppLogger.debug("load image:" + splashBean.splashInfo.getImgUrl());
                    ImageLoaderHelper.preload(splashBean.splashInfo.getImgUrl());
                }
                dao.createOrUpdate(SplashBean.fromSplashInfo(splashInfo));
            }
        }
    }

    /**
     * Updates the existing row that matches the bean's id. A null bean is ignored, and a bean that
     * was never stored does not create a row.
     */
    public void saveSplash(SplashBean splashBean){
        if(splashBean!=null){
            dao.update(splashBean);
        }
    }

    /**
     * Times are compared in seconds, so startTime and endTime must be stored as epoch seconds,
     * e.g. 12345 ms gives 12. Returns the first queried row whose window contains now and that is
     * due by its frequency: ONCE only if never shown, DAY only if not shown today, others always.
     * Returns null when no row matches or the query fails.
     */
    public SplashBean getCurrentSplash() {
        try {
            long now = System.currentTimeMillis() / 1000;
            // Both bounds are inclusive. For example, a row with startTime 100 and endTime 200
            // matches when now is 100 and when now is 200.
            List<SplashBean> data = dao.getDao().queryBuilder().where().le("startTime", now).
                    and().ge("endTime", now).query();
            AppLogger.debug("load splashBeans:" + data);
            for (SplashBean bean : data) {
                if (bean.freque == Frequency.ONCE.getValue() && bean.lastShowTime == 0) {
                    return bean;
                } else if (bean.freque == Frequency.DAY.getValue() && !AppUserConfig.isToday(bean.lastShowTime)) {
                    return bean;
                } else if (bean.freque != Frequency.ONCE.getValue() && bean.freque != Frequency.DAY.getValue()) {
                    return bean;
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }

        return null;
    }

    public static boolean needsUpdate() {
        // Besides an empty table, this also fires when rows exist but none is due, for example
        // when the only DAY splash was already shown today.
        if (StringUtils.isEmpty(SplashManager.getInstance().getCurrentSplash())) {
            // nothing stored locally: reset the saved update time
            long accountId = AccountManager.getInstance().getUserId();
            // Writes 0 under the type name plus the user id, which is the key UpdateConfig reads
            // its last update time from.
            CacheUtil.put(BaseApplication.getContext(), UpdateType.UpdateSplashScreen.toString() + accountId, 0l);
            return false;
        }
        return ConfigUpdater.hasUpdated(UpdateType.UpdateSplashScreen);
    }
}
