/*
 * Holds the app's fixed values: the capture and temp picture folders under one app folder on
 * external storage, the cache key for the class last chosen, and the WeChat pay ids that
 * WebActivity checks pay parameters against. The folder paths are worked out once, when the class
 * is first loaded, from the external storage directory at that moment. They are plain strings, and
 * nothing here creates the folders on disk.
 */
package com.qualatec.cloudcampus;

import android.os.Environment;

import java.io.File;

/**
 * Fixed values of the app: its picture folders and the WeChat pay merchant.
 */
public class AppConstants {
    /**
     * Under <external storage>/<package name>, beside the log folder of LogDispatcher. Callers
     * compare a file's parent path with these, so they have no trailing slash.
     */
    private static final String APP_DIR_PATH =
            new File(Environment.getExternalStorageDirectory(), "com.qualatec.szyxy").getAbsolutePath();
    /**
     * Photos taken with the camera; they are deleted once copied or cropped.
     */
    public static final String CAPTURE_DIR_PATH = APP_DIR_PATH + "/capture";
    /**
     * Copies of the pictures of posts still being sent.
     */
    public static final String TEMP_DIR_PATH = APP_DIR_PATH + "/temp";
    /**
     * Cache key of the class last chosen on the behaviour screens.
     */
    public static final String CLASS_MEMORY_KEY = "classMemory";
    /**
     * The WeChat pay app id and merchant id are not in the sources; these placeholders keep the
     * pay parameter check of WebActivity in force (no real pay order carries them).
     */
    public static final String WX_PAY_APP_ID = "WX_PAY_APP_ID_PLACEHOLDER";
    public static final String MCH_ID = "MCH_ID_PLACEHOLDER";
}
