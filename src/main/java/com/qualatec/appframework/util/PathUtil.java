/*
 * Builds a variant of a file path by inserting a suffix before the extension, and offers two alias
 * names for the same operation.
 */
package com.qualatec.appframework.util;

/**
 * File path arithmetic.
 */
public class PathUtil {

    /**
     * Inserts suffix before the file extension: ("a/b.jpg", "_s") gives "a/b_s.jpg", and a name
     * without extension just gets suffix appended.
     */
    public static String addSuffix(String path, String suffix) {
        int dot = path.lastIndexOf('.');
        // A dot at or before the last slash belongs to a folder name, and a missing dot gives -1,
        // so dir.v2/file with _s becomes dir.v2/file_s.
        if (dot <= path.lastIndexOf('/')) {
            return path + suffix;
        }
        return path.substring(0, dot) + suffix + path.substring(dot);
    }

    public static String appendSuffix(String path, String suffix) {
        return addSuffix(path, suffix);
    }

    public static String getSuffixedPath(String path, String suffix) {
        return addSuffix(path, suffix);
    }
}
