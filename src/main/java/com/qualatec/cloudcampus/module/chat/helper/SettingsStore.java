/*
 * One static instance wraps the preferences file; each switch pairs a setter that writes its key
 * with apply and a getter that reads it back. apply updates the in-memory values at once and
 * writes to disk later, so a getter called right after a setter sees the new value.
 */
package com.qualatec.cloudcampus.module.chat.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the chat notification switches (sound, vibration, speaker) in their own preferences file.
 * Every switch is on until it is turned off. init must run before getInstance.
 */
public class SettingsStore {
    /**
     * Changing this name or any key below loses the stored switches, which then read as true
     * again.
     */
    private static final String PREFERENCE_NAME = "chat_settings";
    private static final String KEY_NOTIFY = "notify_sound_vibrate";
    private static final String KEY_SOUND = "notice_sound";
    private static final String KEY_VIBRATE = "notice_vibrate";
    private static final String KEY_SPEAKER = "use_speaker";

    /**
     * Written only inside the synchronized init; getInstance reads it without locking.
     */
    private static SettingsStore instance;

    private final SharedPreferences preferences;

    private SettingsStore(Context context) {
        preferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Opens the store once per process; later calls keep the first one.
     */
    public static synchronized void init(Context context) {
        if (instance == null) {
            instance = new SettingsStore(context.getApplicationContext());
        }
    }

    /**
     * Returns null until init has run, so a caller that skips init fails on its first read or
     * write.
     */
    public static SettingsStore getInstance() {
        return instance;
    }

    public void setNotifyBySoundAndVibrate(boolean on) {
        preferences.edit().putBoolean(KEY_NOTIFY, on).apply();
    }

    public boolean isNotifyBySoundAndVibrate() {
        return preferences.getBoolean(KEY_NOTIFY, true);
    }

    public void setNoticeBySound(boolean on) {
        preferences.edit().putBoolean(KEY_SOUND, on).apply();
    }

    public boolean isNoticeBySound() {
        return preferences.getBoolean(KEY_SOUND, true);
    }

    public void setNoticedByVibrate(boolean on) {
        preferences.edit().putBoolean(KEY_VIBRATE, on).apply();
    }

    public boolean isNoticedByVibrate() {
        return preferences.getBoolean(KEY_VIBRATE, true);
    }

    public void setUseSpeaker(boolean on) {
        preferences.edit().putBoolean(KEY_SPEAKER, on).apply();
    }

    public boolean isUseSpeaker() {
        return preferences.getBoolean(KEY_SPEAKER, true);
    }
}
