package com.umeng.update;

/**
 * Stand-in for Umeng update's {@code UmengUpdateListener}: receives the answer of an update check
 * as one of the {@link UpdateStatus} codes.
 */
public interface UmengUpdateListener {
    void onUpdateReturned(int updateStatus, UpdateResponse updateInfo);
}
