/*
 * Every read goes through getStored, which loads the whole preference map and checks the companion
 * key that holds the expiry. Once that time has passed, getStored removes both keys, so an expired
 * entry is only deleted when it is next read. Each write puts the value and its expiry key in one
 * editor and applies them together. The typed get overloads build on each other: the Class form
 * parses the text form, and the text form turns the raw value into a string.
 */
package com.qualatec.appframework.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.util.Map;

/**
 * A small persistent key-value cache in one SharedPreferences file. Booleans, numbers and text
 * keep their type; other objects are stored as JSON. An entry put with a lifetime in seconds
 * reads as absent once that time has passed. The other names of each operation delegate to put,
 * get, contains and remove.
 */
public class CacheUtil {

    private static final String PREFS_NAME = "cache_util";
    /** Holds the expiry time, in ms since the epoch, of an entry put with a lifetime. */
    private static final String EXPIRY_SUFFIX = "#expiry";

    private static final Gson GSON = new Gson();

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext()
                .getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /** Stores value without expiry; null removes the key. */
    public static void put(Context context, String key, Object value) {
        // Clearing the old expiry means that putting a key again without a lifetime makes it
        // permanent.
        SharedPreferences.Editor editor = prefs(context).edit().remove(key + EXPIRY_SUFFIX);
        putTyped(editor, key, value).apply();
    }

    /** Stores value for saveTime seconds. */
    public static void put(Context context, String key, Object value, int saveTime) {
        SharedPreferences.Editor editor = prefs(context).edit()
                .putLong(key + EXPIRY_SUFFIX, System.currentTimeMillis() + saveTime * 1000L);
        putTyped(editor, key, value).apply();
    }

    private static SharedPreferences.Editor putTyped(SharedPreferences.Editor editor, String key,
            Object value) {
        // A null value deletes the key; when it comes from the lifetime form of put, the expiry
        // key is still written.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else {
            // Any other type, e.g. a Double or a list, is stored as Gson JSON text, so it reads
            // back as a String.
            editor.putString(key, GSON.toJson(value));
        }
        return editor;
    }

    /**
     * Returns the stored value, or defaultValue when the key is absent or expired.
     */
    public static Object get(Context context, String key, Object defaultValue) {
        Object value = getStored(context, key);
        return value == null ? defaultValue : value;
    }

    /** Returns the stored value as text, or null. */
    public static String get(Context context, String key) {
        Object value = getStored(context, key);
        // toString of a stored Integer or Boolean gives its text, so every stored type can be read
        // here.
        return value == null ? null : value.toString();
    }

    /** Reads an object stored as JSON back as type; null when absent or expired. */
    public static <T> T get(Context context, String key, Class<T> type) {
        String json = get(context, key);
        // Text that is not valid JSON for type makes Gson throw rather than return null.
        return json == null ? null : GSON.fromJson(json, type);
    }

    private static Object getStored(Context context, String key) {
        SharedPreferences prefs = prefs(context);
        Map<String, ?> all = prefs.getAll();
        Object expiry = all.get(key + EXPIRY_SUFFIX);
        // Only a Long expiry counts, so an entry without the companion key never expires. The
        // comparison is strict, so the entry can still be read in the very millisecond it expires.
        if (expiry instanceof Long && (Long) expiry < System.currentTimeMillis()) {
            // The removal is written with apply, so it is saved asynchronously while this read
            // already returns null.
            remove(context, key);
            return null;
        }
        return all.get(key);
    }

    public static boolean contains(Context context, String key) {
        // Because it reads through getStored, contains also deletes an entry that has expired.
        return getStored(context, key) != null;
    }

    public static void remove(Context context, String key) {
        // Both keys are removed in one edit, so no stale expiry is left for a later put.
        prefs(context).edit().remove(key).remove(key + EXPIRY_SUFFIX).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        // An absent or expired key gives false.
        return (Boolean) get(context, key, Boolean.FALSE);
    }

    public static void putValue(Context context, String key, Object value) {
        put(context, key, value);
    }

    public static Object getValue(Context context, String key, Object defaultValue) {
        return get(context, key, defaultValue);
    }

    public static void saveObject(Context context, String key, Object value) {
        put(context, key, value);
    }

    public static <T> T readObject(Context context, String key, Class<T> type) {
        return get(context, key, type);
    }

    public static void putObject(Context context, String key, Object value, int saveTime) {
        put(context, key, value, saveTime);
    }

    public static <T> T getObject(Context context, String key, Class<T> type) {
        return get(context, key, type);
    }

    public static void save(Context context, String key, Object value, int saveTime) {
        put(context, key, value, saveTime);
    }

    public static <T> T read(Context context, String key, Class<T> type) {
        return get(context, key, type);
    }

    public static void putCache(Context context, String key, Object value, int saveTime) {
        put(context, key, value, saveTime);
    }

    public static String getCache(Context context, String key) {
        return get(context, key);
    }

    public static void putString(Context context, String key, String value, int saveTime) {
        put(context, key, value, saveTime);
    }

    public static String getString(Context context, String key) {
        return get(context, key);
    }
}
