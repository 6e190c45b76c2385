/*
 * Opens one SQLite database per account and creates and looks up the app's cached data tables in
 * it through ORMLite. Each helper is keyed by account id and stored in a static map, so repeated
 * calls for the same account reuse one open helper. getHelper() picks the account from
 * AccountManager and falls back to id 0 when no user is logged in. Table creation and upgrade both
 * walk the same TABLES list. DAOs are cached per helper until close() clears them.
 */
package com.qualatec.cloudcampus.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.MainApplication;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.account.config.type.GroupBean;
import com.qualatec.cloudcampus.account.config.type.PersonBean;
import com.qualatec.cloudcampus.data.bean.CommonPageContextBean;
import com.qualatec.cloudcampus.data.bean.HiddenChatBean;
import com.qualatec.cloudcampus.module.behavior.bean.ChildPerformanceReportBean;
import com.qualatec.cloudcampus.module.feed.bean.AmusementBean;
import com.qualatec.cloudcampus.module.feed.bean.AmusementFeedBean;
import com.qualatec.cloudcampus.module.feed.bean.AmusementStaticsBean;
import com.qualatec.cloudcampus.module.feed.bean.FeedBean;
import com.qualatec.cloudcampus.module.feed.bean.GrowRecordBean;
import com.qualatec.cloudcampus.module.feed.bean.MiniFeedBean;
import com.qualatec.cloudcampus.module.feed.classfeed.banner.bean.BannerBean;
import com.qualatec.cloudcampus.module.feed.classfeed.banner.bean.TopicCircleBean;
import com.qualatec.cloudcampus.module.feed.task.FeedTask;
import com.qualatec.cloudcampus.module.garden.CreditBean;
import com.qualatec.cloudcampus.module.garden.CreditRankBean;
import com.qualatec.cloudcampus.module.homework.HomeworkBean;
import com.qualatec.cloudcampus.module.lesson.bean.LessonBean;
import com.qualatec.cloudcampus.module.news.bean.NewsBean;
import com.qualatec.cloudcampus.module.news.bean.NewsCollectBean;
import com.qualatec.cloudcampus.module.news.bean.NewsTopBean;
import com.qualatec.cloudcampus.module.notice.NoticeBean;
import com.qualatec.cloudcampus.module.notice.SchoolNoticeBean;
import com.qualatec.cloudcampus.module.plugin.MainPluginBean;
import com.qualatec.cloudcampus.module.profile.UserProfileBean;
import com.qualatec.cloudcampus.module.push.CountBean;
import com.qualatec.cloudcampus.module.score.ExamBean;
import com.qualatec.cloudcampus.module.splash.SplashBean;
import com.qualatec.cloudcampus.ui.address.bean.ContactsBean;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper{
    private final static String TAG = DatabaseHelper.class.getSimpleName();

    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade for existing files, which drops
     * and recreates every table in TABLES. A class added to TABLES only reaches existing installs
     * through such a bump, because onCreate runs only for a new database file.
     */
    public static final int DB_VERSION = 90;
    private final static String DB_SUFFIX = "_info.db";

    /**
     * Account id to helper. Entries are added but never removed here, so a helper lives as long as
     * the process.
     */
    private static Map<Long, DatabaseHelper> instances = new HashMap<>();

    /**
     * The list of tables that onCreate builds and onUpgrade drops. Every bean stored in the
     * per-account database must be listed here.
     */
    private static Class[] TABLES = {
            MainPluginBean.class,
            FeedTask.class,
            FeedBean.class,
            CommonPageContextBean.class,
            GrowRecordBean.class,
            MiniFeedBean.class,
            HomeworkBean.class,
            NoticeBean.class,
            SchoolNoticeBean.class,
            ChildPerformanceReportBean.class,
            ExamBean.class,
            CountBean.class,
            AmusementBean.class,
            AmusementStaticsBean.class,
            AmusementFeedBean.class,
            PersonBean.class,
            CreditBean.class,
            HiddenChatBean.class,
            SplashBean.class,
            ContactsBean.class,
            LessonBean.class,
            UserProfileBean.class,
            CreditRankBean.class,
            GroupBean.class,
            NewsBean.class,
            NewsCollectBean.class,
            BannerBean.class,
            TopicCircleBean.class,
            NewsTopBean.class,
    };

    /**
     * DAOs already handed out by this helper, keyed by the entity's simple class name.
     */
    private Map<String, Dao> daoCache = new HashMap<>();

    private DatabaseHelper(Context context, String uid, int version) {
        // The second argument is the database file name, built by the caller as
        // "<accountId>_info.db", for example "1234_info.db".
        super(context, uid, null, version);
    }

    /**
     * Synchronized so that two threads asking for the same account at once cannot each build a
     * helper and put it in the map.
     */
    private static synchronized DatabaseHelper getHelper(long accountId) {
        DatabaseHelper instance = instances.get(accountId);
        if (instance == null) {
            AppLogger.debug(TAG, "create " + accountId + " database!!!");
            instance = new DatabaseHelper(MainApplication.getApplication(), String.valueOf(accountId) + DB_SUFFIX, DB_VERSION);
            instances.put(accountId, instance);
        }
        return instance;
    }

    public static DatabaseHelper getHelper() {
        DatabaseHelper helper;
        // A logged-out state or a user id of 0 both lead to the shared id-0 database. The stack
        // trace is logged so the caller that reached here without a login can be traced.
        if (!AccountManager.getInstance().isLoggedIn() || AccountManager.getInstance().getUserId() == 0) {
            AppLogger.error(TAG, "no login! error for getHelper:" + Log.getStackTraceString(new Throwable()));
            helper = getHelper(0L);
        } else {
            helper = getHelper(AccountManager.getInstance().getUserId());
        }
        return helper;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        try {
            for (Class clz : TABLES) {
                TableUtils.createTable(connectionSource, clz);
            }
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            for (Class clz : TABLES) {
                TableUtils.dropTable(connectionSource, clz, true);
            }
            onCreate(sqLiteDatabase, connectionSource);
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public synchronized Dao getDao(Class aClass) throws java.sql.SQLException {
        Dao dao = null;
        String className = aClass.getSimpleName();

        if (daoCache.containsKey(className)) {
            dao = daoCache.get(className);
        }
        if (dao == null) {
            dao = super.getDao(aClass);
            daoCache.put(className, dao);
        }
        return dao;
    }

    @Override
    public void close() {
        super.close();
        // The cache is emptied after the connection closes, so DAOs bound to the closed connection
        // are not returned by a later getDao.
        daoCache.clear();
    }


    /**
     * feed
     */
    public Dao<FeedBean, Long> getFeedDao() throws java.sql.SQLException {
        // Typed shortcut over getDao. The cast from the raw Dao is unchecked.
        return getDao(FeedBean.class);
    }

    public Dao<GrowRecordBean, Long> getGrowRecordDao() throws java.sql.SQLException {
        return getDao(GrowRecordBean.class);
    }

    public Dao<MiniFeedBean, Long> getMiniFeedDao() throws java.sql.SQLException {
        return getDao(MiniFeedBean.class);
    }

    /**
     * amusement
     */
    public Dao<AmusementBean, Long> getAmusementDao() throws java.sql.SQLException{
        return getDao(AmusementBean.class);
    }

}
