/*
 * Wraps org.json so callers can read server replies and stored reports without checked exceptions.
 * Exactly one of object and array is set. parse, fromMap and wrap decide which one, and nested
 * values read through get or getStorage are wrapped in the same way. The key-based readers and put
 * need the object form.
 */
package com.bugtags.library.utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.Map;

/**
 * A parsed JSON value, either an object (read by key) or an array (read by index), as the server
 * sends it and as reports are stored.
 */
public class Storage {
    /**
     * Null when this instance wraps an array.
     */
    private final JSONObject object;
    /**
     * Null when this instance wraps an object.
     */
    private final JSONArray array;

    public Storage() {
        this(new JSONObject(), null);
    }

    private Storage(JSONObject object, JSONArray array) {
        this.object = object;
        this.array = array;
    }

    /**
     * Returns null for null or malformed text; text starting with '[' becomes an array.
     */
    public static Storage parse(String text) {
        if (text == null) {
            return null;
        }
        try {
            String trimmed = text.trim();
            // Leading whitespace is trimmed first, so a reply such as "  [1]" is still read as an
            // array.
            if (trimmed.startsWith("[")) {
                return new Storage(null, new JSONArray(trimmed));
            }
            return new Storage(new JSONObject(trimmed), null);
        } catch (JSONException e) {
            // Malformed text is logged and turned into null, so callers must check the result.
            DebugLog.e(Storage.class, "parse error: " + e);
            return null;
        }
    }

    public static Storage fromMap(Map map) {
        return new Storage(new JSONObject(map), null);
    }

    /**
     * Strings, numbers, booleans and JSON null give null; only nested objects and arrays are
     * wrapped.
     */
    private static Storage wrap(Object value) {
        if (value instanceof JSONObject) {
            return new Storage((JSONObject) value, null);
        }
        if (value instanceof JSONArray) {
            return new Storage(null, (JSONArray) value);
        }
        return null;
    }

    /**
     * The element at index of an array; null when this is an object or the element is no object.
     */
    public Storage get(int index) {
        return array == null ? null : wrap(array.opt(index));
    }

    public int length() {
        // Counts the elements of an array or the keys of an object.
        return array != null ? array.length() : object.length();
    }

    /**
     * Returns null for a missing key or a JSON null.
     */
    public String getString(String key) {
        // isNull is true both for a missing key and for JSON null, so both give null instead of
        // optString's fallback.
        return object.isNull(key) ? null : object.optString(key);
    }

    public boolean getBoolean(String key) {
        return object.optBoolean(key);
    }

    public int getInt(String key) {
        // A missing or unconvertible value gives 0.
        return object.optInt(key);
    }

    public long getLong(String key) {
        return object.optLong(key);
    }

    public double getDouble(String key) {
        // The default 0 is given explicitly because optDouble's own default is NaN.
        return object.optDouble(key, 0);
    }

    public Storage getStorage(String key) {
        return wrap(object.opt(key));
    }

    public Storage getObject(String key) {
        return getStorage(key);
    }

    public Iterator<String> keys() {
        return object.keys();
    }

    /**
     * Returns this for chaining. A value that JSONObject rejects, such as a NaN double, becomes an
     * unchecked IllegalArgumentException.
     */
    public Storage put(String key, Object value) {
        try {
            object.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return this;
    }

    @Override
    public String toString() {
        return array != null ? array.toString() : object.toString();
    }
}
