package com.umeng.update;

/**
 * Stand-in for Umeng update's {@code UmengDownloadListener}: told when a package download starts,
 * progresses and ends.
 */
public interface UmengDownloadListener {
    void OnDownloadStart();

    void OnDownloadUpdate(int progress);

    void OnDownloadEnd(int result, String file);
}
