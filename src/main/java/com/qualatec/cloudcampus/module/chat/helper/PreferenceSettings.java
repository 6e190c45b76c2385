/*
 * Supplies the chat configuration in two ways: notification and speaker flags go to the
 * SettingsStore singleton, and two strings are kept in the app's default shared preferences. The
 * constructor initializes SettingsStore with the context, so an instance must be built before any
 * flag getter or setter runs.
 */
package com.qualatec.cloudcampus.module.chat.helper;

import android.content.Context;
import android.content.SharedPreferences.Editor;
import android.preference.PreferenceManager;

import com.qualatec.appframework.util.DeviceUtil;

/**
 * 默认配置
 *
 */
public class PreferenceSettings extends ChatConfig {


    private static final String usernameKey = "username";

    private static final String passwordKey = "pwd";

    /**
     * Every shared-preference method and getAppProcessName use this, so the constructor's argument
     * must be non-null for them to work.
     */
    protected Context context = null;

    public PreferenceSettings(Context ctx) {
        this.context = ctx;
        // 初始化settings
        SettingsStore.init(context);
    }

    @Override
    public void setNotifyBySoundAndVibrate(boolean on) {
        SettingsStore.getInstance().setNotifyBySoundAndVibrate(on);
    }

    @Override
    public boolean isNotifyBySoundAndVibrate() {
        return SettingsStore.getInstance().isNotifyBySoundAndVibrate();
    }

    @Override
    public void setNoticeBySound(boolean on) {
        SettingsStore.getInstance().setNoticeBySound(on);
    }

    @Override
    public boolean isNoticeBySound() {
        return SettingsStore.getInstance().isNoticeBySound();
    }

    @Override
    public void setNoticedByVibrate(boolean on) {
        SettingsStore.getInstance().setNoticedByVibrate(on);
    }

    @Override
    public boolean isNoticedByVibrate() {
        return SettingsStore.getInstance().isNoticedByVibrate();
    }

    @Override
    public void setUseSpeaker(boolean on) {
        SettingsStore.getInstance().setUseSpeaker(on);
    }

    @Override
    public boolean isUseSpeaker() {
        return SettingsStore.getInstance().isUseSpeaker();
    }

    /**
     * Roster use is fixed off, whatever the stored settings hold.
     */
    @Override
    public boolean isUseRoster() {
        return false;
    }

    /**
     * Stores the given value under usernameKey with a synchronous commit() and returns true when
     * the write succeeded; getUsername returns null until a value has been stored.
     */
    @Override
    public boolean isValidUsername(String username) {
        Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(usernameKey, username);
        return editor.commit();
    }

    @Override
    public String getUsername() {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(usernameKey, null);
    }

    /**
     * Stores the argument under passwordKey the same way; getNickname reads that same key, so the
     * two share one stored value.
     */
    @Override
    public boolean isValidNickname(String pwd) {
        Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
        editor.putString(passwordKey, pwd);
        return editor.commit();
    }

    @Override
    public String getNickname() {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(passwordKey, null);
    }

    /**
     * Reports the app's package name as the process name.
     */
    @Override
    public String getAppProcessName() {

        return context.getPackageName();
    }

    @Override
    public boolean isDebugMode() {
        return DeviceUtil.isDebuggable();
    }

}
