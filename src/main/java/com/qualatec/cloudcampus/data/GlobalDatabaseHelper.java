/*
 * Holds account-wide data that is not tied to one user, such as login info, account info, reports
 * and recent crashes, in a single "account.db" file shared by the whole app. A lazily built
 * singleton is returned from getInstance. Its onUpgrade carries saved login credentials across a
 * schema change by renaming the old table, rebuilding every table, and copying selected columns
 * back. DAOs are cached per class name until close().
 */
package com.qualatec.cloudcampus.data;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.google.common.collect.Maps;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.qualatec.cloudcampus.MainApplication;
import com.qualatec.cloudcampus.account.bean.AccountInfoBean;
import com.qualatec.cloudcampus.account.bean.LoginInfoBean;
import com.qualatec.cloudcampus.module.debug.RecentCrashBean;
import com.qualatec.cloudcampus.module.report.ReportInfoBean;
import com.qualatec.appframework.log.AppLogger;

import java.sql.SQLException;
import java.util.Map;

/**
 * 全局的账户相关数据库
 *
 */
public class GlobalDatabaseHelper extends OrmLiteSqliteOpenHelper {
    private final static String TAG = GlobalDatabaseHelper.class.getSimpleName();

    /**
     * Tables whose rows onUpgrade tries to keep. The tables in ACCOUNT_TABLES are rebuilt empty.
     */
    private static final Class[] LOGIN_TABLES = {LoginInfoBean.class};
    private static final Class[] ACCOUNT_TABLES = {AccountInfoBean.class, ReportInfoBean.class, RecentCrashBean.class};
    private static final int DB_VERSION = 87;
    private static final String DB_NAME = "account.db";
    private static GlobalDatabaseHelper instance = null;
    private Map<String, Dao> daoCache = Maps.newHashMap();

    private GlobalDatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);

    }


    /**
     * Double-checked lazy creation: the outer null check skips locking once the instance exists,
     * and the inner check stops a second thread that waited on the lock from building another
     * helper.
     */
    public static GlobalDatabaseHelper getInstance() {
        if (instance == null) {
            synchronized (GlobalDatabaseHelper.class) {
                if (instance == null) {
                    instance = new GlobalDatabaseHelper(MainApplication.getApplication());
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        try {
            for (Class clz : ACCOUNT_TABLES) {
                TableUtils.createTable(connectionSource, clz);
            }
            for (Class clz : LOGIN_TABLES) {
                TableUtils.createTable(connectionSource, clz);
            }
        } catch (java.sql.SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            AppLogger.debug("onUpgrade from " + oldVersion + " to " + newVersion);
            // With oldVersion 87 or higher, the old LoginInfoBean rows are kept with five columns,
            // including avatar URL and time. Older databases instead take accountName and the two
            // tokens from the old AccountInfoBean table.
            if(oldVersion >= 87){
                AppLogger.debug("alert _temp_LoginInfoBean table");
                sqLiteDatabase.execSQL("alter table LoginInfoBean rename to _temp_LoginInfoBean");
                AppLogger.debug("drop all table and create new table");
                for (Class clz : ACCOUNT_TABLES) {
                    TableUtils.dropTable(connectionSource, clz, true);
                }
                for (Class clz : LOGIN_TABLES) {
                    TableUtils.dropTable(connectionSource, clz, true);
                }
                onCreate(sqLiteDatabase, connectionSource);
                AppLogger.debug("insert _temp_LoginInfoBean table data");
                // Copies only the listed columns into the freshly created table. Any other columns
                // in the new schema get their defaults.
                sqLiteDatabase.execSQL("insert into LoginInfoBean(accountName, avatorUrl, time, token, refreshToken) select accountName, avatorUrl, time, token, refreshToken from _temp_LoginInfoBean");
                AppLogger.debug("drop _temp_LoginInfoBean table");
                // The temporary copy is removed once its rows are in the new table, so the next
                // upgrade's rename does not collide with a leftover table.
                sqLiteDatabase.execSQL("drop table _temp_LoginInfoBean");
            }else{
                AppLogger.debug("alert _temp_AccountInfoBean table");
                sqLiteDatabase.execSQL("alter table AccountInfoBean rename to _temp_AccountInfoBean");
                AppLogger.debug("drop all table and create new table");
                for (Class clz : ACCOUNT_TABLES) {
                    TableUtils.dropTable(connectionSource, clz, true);
                }
                for (Class clz : LOGIN_TABLES) {
                    TableUtils.dropTable(connectionSource, clz, true);
                }
                onCreate(sqLiteDatabase, connectionSource);
                AppLogger.debug("insert _temp_AccountInfoBean table data");
                // The credentials come from the account table in this branch, so LoginInfoBean is
                // filled with name and tokens only, and the avatar and time columns are left
                // empty.
                sqLiteDatabase.execSQL("insert into LoginInfoBean(accountName, token, refreshToken) select accountName, token, refreshToken from _temp_AccountInfoBean");
                AppLogger.debug("drop _temp_AccountInfoBean table");
                sqLiteDatabase.execSQL("drop table _temp_AccountInfoBean");
            }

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
        daoCache.clear();
    }


    /**
     * account
     */
    public Dao<AccountInfoBean, Long> getAccountInfoDao() throws java.sql.SQLException {
        return getDao(AccountInfoBean.class);
    }

}
