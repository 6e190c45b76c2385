/*
 * Sets up process-wide services when the process starts, and finishes the setup that waits for a
 * screen. onCreate publishes the instance for getApplication and builds the Dagger component that
 * getComponent serves. It then chains the crash logger in front of the old default handler, fills
 * DeviceConstants, and starts the login SDK, the image loader, the request queue and the report
 * tool. init, called as screens are created, starts chat once per process and asks push to
 * register.
 */
package com.qualatec.cloudcampus;

import android.content.Context;

import com.bugtags.library.Bugtags;
import com.bugtags.library.BugtagsOptions;
import com.qualatec.appframework.BaseApplication;
import com.qualatec.appframework.util.DeviceUtil;
import com.qualatec.cloudcampus.injection.component.AppComponent;
import com.qualatec.cloudcampus.injection.component.AppComponentBuilder;
import com.qualatec.cloudcampus.injection.provider.ApplicationModule;
import com.qualatec.cloudcampus.manger.ImageLoaderHelper;
import com.qualatec.cloudcampus.module.chat.ChatManager;
import com.qualatec.cloudcampus.module.push.PushManager;
import com.qualatec.cloudcampus.net.BackendConfig;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.twlogin.TWLoginManager;
import com.qualatec.twlogin.net.NetConfig;
import com.squareup.leakcanary.LeakCanary;
import com.squareup.leakcanary.RefWatcher;

/**
 * The application: builds the Dagger app component and starts the login SDK, the image loader,
 * the bug reporter, the crash log and the device constants; chat and push start with the first
 * screen (init).
 */
public class MainApplication extends BaseApplication {
    private static MainApplication application;
    private static RefWatcher refWatcher;
    private AppComponent component;
    /**
     * init reads and sets this flag without locking; its caller, activity onCreate, runs on the
     * main thread.
     */
    private boolean chatStarted = false;

    public static MainApplication getApplication() {
        return application;
    }

    public static MainApplication get(Context context) {
        return (MainApplication) context.getApplicationContext();
    }

    public static RefWatcher getRefWatcher() {
        return refWatcher;
    }

    public AppComponent getComponent() {
        return component;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so code run by the steps below can already reach the application through
        // getApplication.
        application = this;
        refWatcher = LeakCanary.install(this);
        component = AppComponentBuilder.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
        // The old default handler is passed in so that crashes still reach it after the log is
        // saved.
        Thread.setDefaultUncaughtExceptionHandler(
                new CrashLogHandler(this, Thread.getDefaultUncaughtExceptionHandler()));
        // Device values are filled before the request queue is made, since the request headers
        // carry them.
        DeviceConstants.getInstance().init(this);
        // The login service's address is a setting; the SDK reads it once, at its first request.
        NetConfig.API_URL = getString(R.string.login_service_url);
        TWLoginManager.init(this, BackendConfig.APP_ID, BackendConfig.APP_KEY);
        ImageLoaderHelper.init(this);
        // The request queue is made with the manager; requests sent before that would fail.
        RequestManager.getInstance();
        // The floating report button shows on debug devices only. Reports go to the report
        // server the app's setting names.
        Bugtags.start(getPackageName(), this, DeviceUtil.isDebug()
                ? Bugtags.BTGInvocationEventBubble : Bugtags.BTGInvocationEventNone,
                new BugtagsOptions().serverUrl(getString(R.string.report_server_url)));
    }

    /**
     * Called by every BaseActivity.onCreate. Chat starts once; push registers again only when the
     * logged-in account changed since the last registration.
     */
    public void init() {
        if (!chatStarted) {
            chatStarted = true;
            ChatManager.getInstance().initChat();
        }
        PushManager.getInstance().registerPush();
    }
}
