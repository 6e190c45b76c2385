/*
 * Stores typed key/value pairs in the private shared preferences file named by PREF_FILE_NAME. put
 * and get choose the SharedPreferences accessor from the runtime type of the value or default, so
 * a key must be read with a default of the type it was written with. Every write goes through
 * EditorCommitter, which uses the asynchronous apply when it can be invoked and the synchronous
 * commit otherwise.
 */
package com.qualatec.cloudcampus.data;

import android.content.Context;
import android.content.SharedPreferences;

import com.qualatec.cloudcampus.injection.ApplicationContext;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class SharedPrefs {
    public final static String PREF_FILE_NAME = "share_pref_file";

    private final SharedPreferences prefs;

    @Inject
    public SharedPrefs(@ApplicationContext Context context) {
        prefs = context.getSharedPreferences(PREF_FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Any other type is stored as its toString text: put(k, 1.5) saves the string "1.5", and a
     * later get with a Double default skips the read and returns that default.
     */
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs.edit();

        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value.toString());
        }

        EditorCommitter.commit(editor);
    }

    /**
     * A null default, or a default of a type with no branch, is returned without reading the file.
     * Reading a key stored under a different type makes SharedPreferences throw
     * ClassCastException.
     */
    public Object get(String key, Object defaultValue) {
        Object resultValue = defaultValue;

        if (defaultValue instanceof String) {
            resultValue = prefs.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            resultValue = prefs.getInt(key, (Integer) defaultValue);
        } else if (defaultValue instanceof Boolean) {
            resultValue = prefs.getBoolean(key, (Boolean) defaultValue);
        } else if (defaultValue instanceof Float) {
            resultValue = prefs.getFloat(key, (Float) defaultValue);
        } else if (defaultValue instanceof Long) {
            resultValue = prefs.getLong(key, (Long) defaultValue);
        }

        return resultValue;
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public void remove(String key) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        EditorCommitter.commit(editor);
    }

    public void clear() {
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        EditorCommitter.commit(editor);
    }

    /**
     * Wrapper for {@link android.content.SharedPreferences.Editor}.
     * <p/>
     * Uses {@code apply()} where available, falling back to {@code commit()}
     * if unavailable.
     */
    private static class EditorCommitter {

        /**
         * Resolved once when the class is loaded; it is null when the Editor interface has no
         * apply method.
         */
        private static final Method applyMethod = findApplyMethod();

        private static Method findApplyMethod() {
            try {
                Class cls = SharedPreferences.Editor.class;
                return cls.getMethod("apply");
            } catch (NoSuchMethodException unused) {
                // fall through
            }
            return null;
        }

        public static void commit(SharedPreferences.Editor editor) {
            // If apply cannot be invoked reflectively or throws, the exception is dropped and the
            // synchronous commit runs instead; the success flag that commit returns is ignored.
            if (applyMethod != null) {
                try {
                    applyMethod.invoke(editor);
                    return;
                } catch (IllegalArgumentException e) {
                } catch (IllegalAccessException e) {
                } catch (InvocationTargetException e) {
                }
            }
            editor.commit();
        }

    }

}
