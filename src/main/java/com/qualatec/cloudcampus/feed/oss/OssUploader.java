/*
 * Wraps a single asynchronous put. It builds the request from the bucket, key and local path, then
 * hands it to the shared client from OssManager, so every upload uses the address fixed when that
 * client was first made.
 */
package com.qualatec.cloudcampus.feed.oss;

import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

/**
 * Uploads one file to the storage in the background.
 */
public class OssUploader {

    private OssUploader() {
    }

    /**
     * Puts the file at filePath into bucket under objectKey; the callback hears the result on a
     * background thread. The returned task can cancel the upload.
     */
    public static OSSAsyncTask<PutObjectResult> upload(String bucket, String objectKey,
            String filePath, OSSCompletedCallback<PutObjectRequest, PutObjectResult> callback) {
        PutObjectRequest request = new PutObjectRequest(bucket, objectKey, filePath);
        // Returns at once; success or failure arrives only through callback.
        return OssManager.getInstance().getOssClient().asyncPutObject(request, callback);
    }
}
