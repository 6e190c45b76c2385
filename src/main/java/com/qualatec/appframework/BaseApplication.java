/*
 * Application subclass that installs MultiDex, publishes itself, its application context and a
 * Handler through static getters, and plants a single Timber tree chosen by DebugUtil.isDebug().
 */
package com.qualatec.appframework;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.support.multidex.MultiDex;

import com.qualatec.appframework.util.DebugUtil;

import timber.log.Timber;

public class BaseApplication extends Application{

    private static BaseApplication instance;
    /**
     * Created during class initialization, so it binds to the looper of whichever thread
     * initializes this class.
     */
    private static Handler mHandler = new Handler();
    private static Context mContext = null;

    /**
     * Not named getMainThreadHandler: ContextWrapper has a hidden instance method of that name,
     * which a static method may not hide.
     */
    public static Handler getMainHandler() {
        return mHandler;
    }

    public static Context getContext(){
        return mContext;
    }

    public static BaseApplication get() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // 多dex解决方案
        MultiDex.install(this);
        // Set here rather than in onCreate so that get() is non-null from attachBaseContext on,
        // while getContext() stays null until onCreate has run.
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();

        //log
        if (DebugUtil.isDebug()) {
            Timber.plant(new LineNumberTagFormatter(this));
        } else {
            Timber.plant(new LogcatPrinter());
        }
    }

}
