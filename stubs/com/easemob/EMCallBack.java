package com.easemob;

/**
 * Stand-in for Easemob IM 2.x's {@code EMCallBack} (Easemob's SDK is not served by Maven Central):
 * the answer to an asynchronous call of the in-process IM (login, logout, send).
 */
public interface EMCallBack {
    void onSuccess();

    void onError(int code, String message);

    void onProgress(int progress, String status);
}
