package com.umeng.update;

/**
 * Stand-in for Umeng update's {@code UpdateStatus}: the answers of an update check and of a
 * download.
 */
public class UpdateStatus {
    public static final int Yes = 0;
    public static final int No = 1;
    public static final int NoneWifi = 2;
    public static final int Timeout = 3;
    public static final int DOWNLOAD_COMPLETE_FAIL = 0;
}
