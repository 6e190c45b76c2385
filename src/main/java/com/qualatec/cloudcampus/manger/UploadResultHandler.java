package com.qualatec.cloudcampus.manger;

import android.util.Log;

import com.a.a.a.a.d.ai;
import com.a.a.a.a.d.aj;
import com.qualatec.appframework.util.FileUtil;
import com.qualatec.appframework.util.PathUtil;
import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.module.report.LoginReport;

/**
 * Result handler for a single upload. It reports the outcome, passes it to the callback and
 * removes temporary files.
 */
class UploadResultHandler implements com.a.a.a.a.a.a_2<ai, aj> {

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
    public void a(ai request, aj result) {
        // Only status 200 counts as success. Any other status goes to onComplete with two null
        // exceptions.
        if (result.m() == 200) {
            AppLogger.debug(com.qualatec.cloudcampus.manger.ImageUploadManager.tag, "upload success in upload method");
            reporter.reportUpload(0);
            // The value passed on is built by the uploader from the request's a() and b().
            String objectKey = uploader.buildOssUrl(request.a(), request.b());
            callback.onSuccess(objectKey);
        } else {
            callback.onComplete(null, null);
        }
        // The picture and its "_s" suffixed copy are deleted whatever the status.
        FileUtil.deleteFile(picPath);
        FileUtil.deleteFile(PathUtil.getSuffixedPath(picPath, "_s"));
    }

    @Override
    public void a(ai request, com.a.a.a.a.b_2 clientException, com.a.a.a.a.e_2 serviceException) {
        Log.d(com.qualatec.cloudcampus.manger.ImageUploadManager.tag, "upload failure in upload method");
        // On failure, only uploads to "talkwebsz-avatar" delete a file, and it is the one the
        // request points to. picPath is left in place.
        if ("talkwebsz-avatar".equals(request.a())) {
            AppLogger.debug(com.qualatec.cloudcampus.manger.ImageUploadManager.tag, "upload failure && ic_delete temp pics in upload method");
            FileUtil.deleteFile(request.c());
        }
        reporter.reportUpload(-1);
        callback.onComplete(clientException, serviceException);
    }
}
