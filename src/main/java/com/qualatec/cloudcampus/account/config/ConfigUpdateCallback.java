/*
 * Called by ConfigUpdateBatch once all of a batch's configs report back.
 */
package com.qualatec.cloudcampus.account.config;

/**
 * 配置更新完成后的回调
 */
public interface ConfigUpdateCallback {

    void onSuccess();
    void onFailure();
}
