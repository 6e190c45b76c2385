/*
 * Groups app-level UI helpers. They post work to the main-thread Handler owned by MainApplication,
 * show account-expired or chat-conflict dialogs whose confirm action logs the user out, and read
 * screen metrics and convert between dp and px. The two dialog callbacks call back into the
 * package-private logout, which signals the rest of the app over EventBus, clears the account and
 * opens the login screen.
 */
package com.qualatec.cloudcampus.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Display;

import de.greenrobot.event.EventBus;

import com.qualatec.appframework.log.FileLogger;
import com.qualatec.appframework.util.DialogUtils;
import com.qualatec.cloudcampus.MainApplication;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.event.LogoutEvent;
import com.qualatec.cloudcampus.ui.LoginActivity;
import com.qualatec.cloudcampus.ui.base.BaseActivity;

public class AppUtils {
    private static final String TAG = AppUtils.class.getSimpleName();

    public static Handler getMainHandler() {
        return MainApplication.getMainHandler();
    }


    /**
     * Returns Handler.postDelayed's result, true when the runnable was queued.
     */
    public static boolean postDelayed(Runnable r, long delayMillis) {
        return getMainHandler().postDelayed(r, delayMillis);
    }


    public static boolean post(Runnable r) {
        return getMainHandler().post(r);
    }

    /**
     * 弹窗显示
     */
    public static void showAccountExpiredDialog() {
        BaseActivity topActivity = BaseActivity.getCurrentActivity();
        if (topActivity != null) {
            topActivity.addDialog(DialogUtils.createDialog(topActivity, null,
                    topActivity.getString(R.string.error_account_expire), new LogoutCallback(topActivity), false));
        }
    }


    /**
     * The caller supplies the activity. A null activity just logs and shows nothing.
     */
    public static void showChatConflictDialog(BaseActivity topActivity) {
        FileLogger.debug(TAG,"showChatConflictDialog");
        if (topActivity != null) {
            topActivity.addDialog(DialogUtils.createDialog(topActivity, null,
                    ResourceUtils.getString(R.string.error_chat_account_expire), new ChatConflictCallback(topActivity), false));

        }
    }

    /**
     * Posts LogoutEvent(true) to subscribers first, then clears the session through
     * AccountManager, then starts the login screen from the given activity.
     */
    static void logout(Activity activity) {
        EventBus.getDefault().post(new LogoutEvent(true));
        AccountManager.getInstance().logout();
        Intent intent = new Intent();
        if ("com.qualatec.szyxy".equals("com.qualatec.szyxy")) {
            // The login screen is reached by an implicit intent action rather than a class
            // reference.
            intent.setAction("com.qualatec.szyxy.action.login");//Action识别
        } else {
            intent.setClass(activity, LoginActivity.class);//完全路径
        }
        activity.startActivity(intent);
    }


    /**
     * Builds a fresh DisplayMetrics from the activity's default display on each call. The three
     * getters below each repeat this lookup.
     */
    private static DisplayMetrics getDisplayMetrics(Activity act) {
        Display currDisplay = act.getWindowManager().getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        currDisplay.getMetrics(dm);

        return dm;
    }

    public static float getScaledDensity(Activity act) {
        return getDisplayMetrics(act).scaledDensity;
    }

    public static int getScreenWidth(Activity act) {
        return getDisplayMetrics(act).widthPixels;
    }

    public static int getScreenHeight(Activity act) {
        return getDisplayMetrics(act).heightPixels;
    }


    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int pxToDp(Context context, int pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest dp. For example, with density 2.0,
        // 45 px gives 22.5 + 0.5 = 23.0, so 23 dp.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dpToPx(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // With density 3.0, 10.3 dp gives 30.9 + 0.5 = 31.4, which truncates to 31 px.
        return (int) (dpValue * scale + 0.5f);
    }


}
