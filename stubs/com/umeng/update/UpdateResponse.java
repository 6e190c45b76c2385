package com.umeng.update;

/**
 * Stand-in for Umeng update's {@code UpdateResponse}: the newest version an update check found,
 * its change log and the size of its package in bytes (as decimal text).
 */
public class UpdateResponse {
    public String version;
    public String updateLog;
    public String target_size;
}
