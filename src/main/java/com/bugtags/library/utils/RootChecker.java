/*
 * Checks a fixed list of file paths and returns true at the first one that exists.
 */
package com.bugtags.library.utils;

import java.io.File;

/**
 * Tells whether the device looks rooted: an su binary in one of the usual places.
 */
public class RootChecker {
    private static final String[] SU_PATHS = {"/system/bin/su", "/system/xbin/su", "/sbin/su",
            "/system/sd/xbin/su", "/data/local/xbin/su", "/data/local/bin/su", "/su/bin/su"};

    private RootChecker() {
    }

    public static boolean isRooted() {
        for (String path : SU_PATHS) {
            // Only the file's existence is tested, not whether it can run.
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
