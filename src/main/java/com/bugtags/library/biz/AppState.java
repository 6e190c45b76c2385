/*
 * Holds the reporter's process-wide static state. Bugtags.start fills it through init, and the
 * other classes read it through static getters. The options, appInfo and deviceInfo are built once
 * per init, and deviceInfo is rebuilt by o() and b(). The token and the permission flag live in a
 * private preferences file. Apart from getToken, every method that touches application needs init
 * to have run, or it throws a NullPointerException.
 */
package com.bugtags.library.biz;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.bugtags.library.BugtagsOptions;
import com.bugtags.library.issue.AppInfo;
import com.bugtags.library.issue.DeviceInfo;

/**
 * Process-wide state of the reporter, set up by Bugtags.start: the application, its options and
 * key, the app and device descriptions reports carry, and the login token (kept in preferences).
 */
public class AppState {
    private static final String PREFS = "bugtags";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_PERMISSION_ASKED = "permission_asked";

    private static Application application;
    /**
     * It holds defaults before init, so the flag getters below work even before start is called.
     */
    private static BugtagsOptions options = new BugtagsOptions();
    private static String appKey = "";
    private static int invocationEvent;
    /**
     * Stays null until b is called.
     */
    private static String locale;
    private static AppInfo appInfo;
    private static DeviceInfo deviceInfo;

    private AppState() {
    }

    public static void init(Application app, String key, int event, BugtagsOptions bugtagsOptions) {
        application = app;
        appKey = key;
        invocationEvent = event;
        // A null argument keeps the current options, which are the defaults unless an earlier init
        // replaced them.
        if (bugtagsOptions != null) {
            options = bugtagsOptions;
        }
        // Built after options is set, so the app description carries the options object that is
        // actually in use.
        appInfo = new AppInfo(app);
        appInfo.setOptions(options);
        appInfo.setInvokeEvent(event);
        // Runs last, because DeviceInfo is built from application, which has only just been
        // assigned.
        o();
    }

    public static Application getApplication() {
        return application;
    }

    public static BugtagsOptions getOptions() {
        return options;
    }

    public static String getAppKey() {
        return appKey;
    }

    public static int getInvocationEvent() {
        return invocationEvent;
    }

    public static AppInfo getAppInfo() {
        return appInfo;
    }

    public static DeviceInfo getDeviceInfo() {
        return deviceInfo;
    }

    public static String getLocale() {
        return locale;
    }

    private static SharedPreferences prefs() {
        return application.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static String getToken() {
        // This is the only preferences read that checks for init, so it returns null before start
        // instead of throwing.
        return application == null ? null : prefs().getString(KEY_TOKEN, null);
    }

    public static void setToken(String token) {
        prefs().edit().putString(KEY_TOKEN, token).apply();
    }

    /**
     * Whether the runtime permissions were asked for once already.
     */
    public static boolean x() {
        // false until e(true) is stored, and it stays stored across restarts.
        return prefs().getBoolean(KEY_PERMISSION_ASKED, false);
    }

    public static void e(boolean asked) {
        prefs().edit().putBoolean(KEY_PERMISSION_ASKED, asked).apply();
    }

    /**
     * Whether the device's position is tracked.
     */
    public static boolean d() {
        return options.isTrackingLocation();
    }

    /**
     * Describes the device again, e.g. once the phone state may be read.
     */
    public static void o() {
        deviceInfo = new DeviceInfo(application);
    }

    /**
     * Keeps the new locale, which the REST client sends, and describes the device again.
     */
    public static void b(String newLocale) {
        locale = newLocale;
        o();
    }

    public static boolean isLogEnabled() {
        return options.isLogEnabled();
    }

    public static boolean isConsoleLogEnabled() {
        return options.isTrackingConsoleLog();
    }

    public static boolean isUserStepEnabled() {
        return options.isTrackingUserSteps();
    }

    public static boolean isCrashEnabled() {
        return options.isTrackingCrashes();
    }

    private static String action(String name) {
        // For a package com.example.app and name FEEDBACK this gives
        // com.example.app.bugtags.action.FEEDBACK, so the actions differ for each app on a device.
        return application.getPackageName() + ".bugtags.action." + name;
    }

    public static String feedbackAction() {
        return action("FEEDBACK");
    }

    public static String accountAction() {
        return action("ACCOUNT");
    }

    public static String restartLogAction() {
        return action("RESTART_LOG");
    }
}
