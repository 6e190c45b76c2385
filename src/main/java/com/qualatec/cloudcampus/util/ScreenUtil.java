/*
 * Converts between dp and pixels and reads screen size, density, status bar height and grid column
 * widths. The context and WindowManager are taken from MainApplication when the class first loads,
 * so the application must already exist by then. Size and density come from the default display's
 * current metrics.
 */
package com.qualatec.cloudcampus.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;

import com.qualatec.cloudcampus.MainApplication;

/**
 * 屏幕相关
 */
public class ScreenUtil
{
    private static Context context = MainApplication.getApplication();
    private static WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

    /**
     * dp转px
     *
     * @param dipValue
     * @return
     */
    public static int dipToPx(float dipValue)
    {
        // The cast truncates, so 3 dp at density 1.5 is 4.5 px and returns 4.
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, metrics);
    }

    /**
     * px转dp
     *
     * @param pxValue
     * @return
     */
    public static float pxToDp(float pxValue)
    {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        float dp = pxValue / metrics.density;
        return dp;
    }

    /**
     * 获取屏幕的宽度
     *
     * @return
     */
    public static int getScreenWidth()
    {
        // Follows the current orientation, so width and height trade places when the device
        // rotates.
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics.widthPixels;
    }

    /**
     * 获取屏幕的高度
     *
     * @return
     */
    public static int getScreenHeight()
    {
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        return metrics.heightPixels;
    }

    public static int getScreenDensityDpi()
    {
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);

        return metrics.densityDpi;
    }

    /**
     * 获取屏幕头高度
     *
     * @param activity
     * @return
     */
    public static int getStatusBarHeight(Activity activity)
    {
        // Looks up the internal dimen id status_bar_height by reflection and resolves it through
        // the application context. If any step throws, -1 is returned.
        int statusBarHeigth = -1;
        try
        {
            Class<?> localClass = Class.forName("com.android.internal.R$dimen");
            Object localObject = localClass.newInstance();
            int height = Integer.parseInt(localClass.getField("status_bar_height").get(localObject).toString());
            statusBarHeigth = context.getResources().getDimensionPixelSize(height);
        }
        catch (Exception localClassNotFoundException)
        {
            localClassNotFoundException.printStackTrace();
        }
        return statusBarHeigth;
    }

    /**
     * @param columnNum 列数 
     * @return
     */
    public static int getColumnWidth(int columnNum)
    {
        // Removes 24 dp of horizontal space and splits the rest evenly, with integer division
        // dropping the remainder. Example: 1080 px at density 3 gives (1080 - 72) / 3 = 336 for
        // three columns.
        return (getScreenWidth() - dipToPx(24)) / columnNum;
    }
}
