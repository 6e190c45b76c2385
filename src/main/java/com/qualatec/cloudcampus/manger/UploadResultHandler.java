/*
 * Completion callback for one OSS image upload. A success with HTTP status 200 reports code 0,
 * builds a URL through the uploader from the request's bucket and key, and passes it on. Any other
 * status reaches the callback as a failure with no exceptions. A failure reports -1 and forwards
 * both exceptions.
 */
package com.qualatec.cloudcampus.manger;

import android.util.Log;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.qualatec.appframework.util.FileUtil;
import com.qualatec.appframework.util.PathUtil;
import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.module.report.LoginReport;

class UploadResultHandler implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {

    final ImageUploadManager uploader;
    final com.qualatec.cloudcampus.module.report.LoginReport reporter;
    final com.qualatec.cloudcampus.manger.ImageUploadManager.UploadCallback callback;

    final String picPath;

    UploadResultHandler(ImageUploadManager uploader, LoginReport reporter, ImageUploadManager.UploadCallback callback, String picPath) {
        this.uploader = uploader;
        this.reporter = reporter;
        this.callback = callback;
        this.picPath = picPath;
    }

    @Override
    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
        // A non-200 result does not call the reporter, unlike the 200 path and the failure path.
        if (result.getStatusCode() == 200) {
            AppLogger.debug(com.qualatec.cloudcampus.manger.ImageUploadManager.tag, "upload success in upload method");
            reporter.reportUpload(0);
            // The value passed on is built by the uploader from the request's bucket and object key.
            String objectKey = uploader.buildOssUrl(request.getBucketName(), request.getObjectKey());
            callback.onSuccess(objectKey);
        } else {
            callback.onComplete(null, null);
        }
        // Runs after both branches and removes the local picture and its "_s"-suffixed companion.
        // The failure path does not remove these files; for the avatar bucket only, it deletes the
        // request's upload file.
        FileUtil.deleteFile(picPath);
        FileUtil.deleteFile(PathUtil.getSuffixedPath(picPath, "_s"));
    }

    @Override
    public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
        Log.d(com.qualatec.cloudcampus.manger.ImageUploadManager.tag, "upload failure in upload method");
        if ("talkwebsz-avatar".equals(request.getBucketName())) {
            AppLogger.debug(com.qualatec.cloudcampus.manger.ImageUploadManager.tag, "upload failure && ic_delete temp pics in upload method");
            FileUtil.deleteFile(request.getUploadFilePath());
        }
        reporter.reportUpload(-1);
        callback.onComplete(clientException, serviceException);
    }
}
