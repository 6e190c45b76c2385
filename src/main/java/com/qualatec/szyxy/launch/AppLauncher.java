/*
 * Static helpers that check whether another app is installed and start its splash screen.
 */
package com.qualatec.szyxy.launch;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.szyxy.PackageConfig;

public class AppLauncher {
    public AppLauncher() {
        Class<Hack> c = Hack.class;
    }

    /**
     * Asks PackageManager for the package's info and returns false only when it throws
     * NameNotFoundException; any package it finds counts as installed.
     */
    public static boolean isInstalled(Context context, String pkgName) {
        PackageManager pkgManger = context.getPackageManager();
        boolean result = true;
        try {
            pkgManger.getPackageInfo(pkgName, PackageManager.GET_ACTIVITIES);
        } catch (PackageManager.NameNotFoundException e) {
            result = false;
        }
        return result;
    }

    /**
     * The component class is the package name plus the splash suffix, so "com.linkage.educloud.sx"
     * becomes "com.linkage.educloud.sx.activity.SplashActivity". Any launch failure is printed and
     * swallowed, so callers get no signal and should check isInstalled first.
     */
    public static void launchSplash(Activity context, String pkgName, String roletype) {
        //拼出启动Activity的ComponentName
        ComponentName componentName = new ComponentName(pkgName, pkgName + PackageConfig.splashActivitySuffix);
        try {
            Intent intent = new Intent();
            intent.putExtra("roletype",roletype);

            intent.setComponent(componentName);
            // Started for a result with request code 0, so the calling activity's onActivityResult
            // sees that code when the other app returns.
            context.startActivityForResult(intent, 0);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void launchYxySplash(Activity context){
        // The package and splash class are fixed here rather than derived from PackageConfig;
        // failures are swallowed the same way as in launchSplash.
        ComponentName componentName = new ComponentName("com.qualatec.yxy" , "com.qualatec.yxy.module.splash.SplashScreenActivity");
        try {
            Intent intent = new Intent();
            intent.setComponent(componentName);
            context.startActivityForResult(intent, 0);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
