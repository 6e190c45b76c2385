/*
 * Keeps the signed-in user in a private preferences file as the Storage's text. save writes it,
 * getUser parses it back and clear removes it. prefs() goes through AppState.getApplication, so
 * Bugtags.start has to run first, or every method fails with a NullPointerException.
 */
package com.bugtags.library.biz;

import android.content.Context;
import android.content.SharedPreferences;

import com.bugtags.library.utils.Storage;

/**
 * The reporter's signed-in user (id, nickname, avatar) as the server sent it, kept in
 * preferences.
 */
public class AccountStore {
    private static final String PREFS = "bugtags_account";
    private static final String KEY_USER = "user";
    private static AccountStore instance;

    private AccountStore() {
    }

    public static synchronized AccountStore getInstance() {
        if (instance == null) {
            instance = new AccountStore();
        }
        return instance;
    }

    private SharedPreferences prefs() {
        return AppState.getApplication().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public void save(Storage user) {
        // user must not be null. apply writes to disk in the background, but getUser in the same
        // process already sees the new value.
        prefs().edit().putString(KEY_USER, user.toString()).apply();
    }

    /**
     * Returns null when nobody is signed in.
     */
    public Storage getUser() {
        return Storage.parse(prefs().getString(KEY_USER, null));
    }

    public void clear() {
        prefs().edit().remove(KEY_USER).apply();
    }
}
