package com.qualatec.twlogin.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * Stores the login SDK's values (strings and string sets) in its own shared preferences.
 */
public class PreferencesHelper {
    private static final String FILE_NAME = "twlogin";

    /**
     * Saves a set of strings, or any other value as its string form, under {@code key}.
     */
    @SuppressWarnings("unchecked")
    public static void setParam(Context context, String key, Object object) {
        SharedPreferences.Editor editor = getPreferences(context).edit();
        if (object instanceof Set) {
            editor.putStringSet(key, (Set<String>) object);
        } else {
            editor.putString(key, String.valueOf(object));
        }
        editor.apply();
    }

    /**
     * Reads the value under {@code key} as a string set when {@code defaultObject} is a set,
     * else as a string; returns {@code defaultObject} when nothing is stored.
     */
    @SuppressWarnings("unchecked")
    public static Object getParam(Context context, String key, Object defaultObject) {
        SharedPreferences sp = getPreferences(context);
        if (defaultObject instanceof Set) {
            return sp.getStringSet(key, (Set<String>) defaultObject);
        }
        return sp.getString(key, (String) defaultObject);
    }

    private static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
