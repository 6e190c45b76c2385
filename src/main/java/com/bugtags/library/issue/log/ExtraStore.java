/*
 * Keeps one process-wide map of string key/value extras, which IssueSnapshot hands to
 * Storage.fromMap when it builds a snapshot.
 */
package com.bugtags.library.issue.log;

import java.util.HashMap;

public class ExtraStore {
    private HashMap extras = new HashMap();

    private static ExtraStore instance = null;

    private ExtraStore() {

    }

    public synchronized static ExtraStore getInstance() {
        if (instance == null) {
            instance = new ExtraStore();
        }
        return instance;
    }

    /**
     * Failures while removing or adding are printed and swallowed rather than thrown to the
     * caller.
     */
    public static void removeExtra(String key) {
        try {
            getInstance().extras.remove(key);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void putExtra(String key, String value) {
        try {
            getInstance().extras.put(key, value);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void clearExtras() {
        getInstance().extras.clear();
    }

    /**
     * Returns the live map itself, so later put, remove or clear calls show through it.
     */
    public static HashMap getExtras() {
        return getInstance().extras;
    }
}
