/*
 * Compresses local images and uploads them to Alibaba OSS through OssUploader, reporting back
 * through UploadCallback. uploadAvatar and uploadImage each decode a scaled bitmap, write a
 * compressed file, give it a random object name and hand it to uploadToOss, which keeps the
 * started task for cancelUpload. getUploadImageObservable wraps the work for RxJava subscribers,
 * and buildOssUrl turns a path into an address on the configured endpoint.
 */
package com.qualatec.cloudcampus.manger;

import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.appframework.util.FileUtil;
import com.qualatec.appframework.util.PathUtil;
import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.appframework.log.AppLogger;
import com.alibaba.sdk.android.oss.common.utils.OSSUtils;
import com.qualatec.cloudcampus.feed.oss.OssManager;
import com.qualatec.cloudcampus.feed.oss.OssUploader;
import com.qualatec.cloudcampus.module.report.LoginReport;
import com.qualatec.cloudcampus.util.BitmapUtil;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.UUID;

import rx.Observable;

public class ImageUploadManager {
    final static String tag = ImageUploadManager.class.getSimpleName();

    private static ImageUploadManager instance = null;

    private ImageUploadManager() {
        Class<Hack> hackClass = Hack.class;
    }

    public static ImageUploadManager getInstance() {
        if (instance == null) {
            synchronized (ImageUploadManager.class) {
                if (instance == null) {
                    instance = new ImageUploadManager();
                }
            }
        }
        return instance;
    }

    /**
     * Only the most recently started upload is kept; an earlier one can no longer be cancelled
     * once another starts.
     */
    private com.alibaba.sdk.android.oss.internal.OSSAsyncTask uploadTask;

    public interface UploadCallback {
        /**
         * Within this class onComplete is only ever called with (null, null) on the failure paths,
         * and onSuccess is never called directly.
         */
        void onComplete(com.alibaba.sdk.android.oss.ClientException result, com.alibaba.sdk.android.oss.ServiceException clientException);

        void onSuccess(String url);
    }

    /**
     * If starting the upload throws, the exception is logged and the callback gets
     * onComplete(null, null); uploadTask keeps its previous value.
     */
    private void uploadToOss(String key, String filename, String filePath, UploadCallback uploadCallback) {
        // A fresh LoginReport per upload is handed to UploadResultHandler together with the
        // callback and the file path.
        LoginReport loginReport = new LoginReport();
        loginReport.setType(10000);
        try {
            uploadTask = OssUploader.upload(key, filename, filePath, new UploadResultHandler(this,loginReport, uploadCallback, filePath));
        } catch (Exception e) {
            AppLogger.debug(tag, "exception");
            e.printStackTrace();
            if (uploadCallback != null) {
                uploadCallback.onComplete(null, null);
            }
        }
    }

    /**
     * 上传头像图片(用户头像)
     */
    public void uploadAvatar(final UploadCallback uploadCallback, String filePath) {
        AppLogger.debug(tag, "uploadAvatar");

        String key = "sampleco-avatar";
        String filename = "avatar_" + UUID.randomUUID().toString() + ".png";

        Bitmap bitmap = BitmapUtil.decodeScaledFile(filePath);
        if (bitmap != null) {
            // The compressed PNG is written back over the source file, so the original is replaced
            // before the upload starts.
            BitmapUtil.compressAndSave(bitmap, FileUtil.getFile(filePath), Bitmap.CompressFormat.PNG, 300);
            // With no callback the upload is always attempted; with one, an empty path reports
            // onComplete(null, null) and shows a toast instead.
            if (!TextUtils.isEmpty(filePath) || uploadCallback == null) {
                uploadToOss(key, filename, filePath, uploadCallback);
            } else {
                uploadCallback.onComplete(null,null);
                AppLogger.debug(tag, "uploadAvatar image path is empty：" + filePath);
                ToastUtil.show((CharSequence) "图片上传失败，请重试");
            }
        } else {
            uploadCallback.onComplete(null,null);
            AppLogger.debug(tag, "analysis bitmap is empty");
        }
    }

    /**
     * 上传聊天及动态图片
     */
    public void uploadImage(final UploadCallback uploadCallback, String filePath) {
        AppLogger.debug(tag, "uploadImage");

        String key = "sampleco-img";
        String fileName = PathUtil.appendSuffix(FileUtil.getFileName(filePath), "_s");
        // Unlike uploadAvatar, the compressed JPEG goes to a separate file in the temp directory,
        // named after the source with "_s" added by PathUtil, leaving the source untouched.
        File file = new File(FileUtil.getDir("temp"), fileName);
        Bitmap bitmap = BitmapUtil.decodeScaledFile(filePath);
        if (bitmap != null) {
            final String compressFilePath = BitmapUtil.compressAndSave(bitmap, file, Bitmap.CompressFormat.JPEG, 300);
            String filename = "image_" + UUID.randomUUID().toString() + ".jpg";
            // The path returned by compressAndSave, not the temp file built above, is what gets
            // uploaded; an empty result takes the failure branch when a callback is present.
            if (!TextUtils.isEmpty(compressFilePath) || uploadCallback == null) {
                uploadToOss(key, filename, compressFilePath, uploadCallback);
            } else {
                uploadCallback.onComplete(null,null);
                AppLogger.debug(tag, "uploadAvatar image path is empty：" + compressFilePath);
                ToastUtil.show((CharSequence) "图片上传失败，请重试");
            }
        } else {
            uploadCallback.onComplete(null,null);
            AppLogger.debug(tag, "analysis bitmap is empty");
        }
    }

    public Observable<String> getUploadImageObservable(final String filePath) {
        AppLogger.debug(tag, "getUploadImageObservable");
        // Observable.create defers the work: nothing is uploaded until subscription, and each
        // subscriber runs UploadSubscribeAction again.
        return Observable.create(new UploadSubscribeAction(this,filePath));
    }

    public String buildOssUrl(String filename, String filePath) {
        try {
            // URLEncoder encodes every reserved character, slashes included: "dir/a b.jpg" becomes
            // "dir%2Fa+b.jpg". If encoding fails the raw path is kept.
            filePath = URLEncoder.encode(filePath,"UTF-8");
        } catch (UnsupportedEncodingException e) {
            if (com.alibaba.sdk.android.oss.common.OSSLog.isEnableLog()) {
                e.printStackTrace();
            }
        }
        // The address the upload went to (OssManager's): the storage's own domains name the bucket
        // in the host; a domain of the bucket's own takes the key alone, as the OSS SDK puts it.
        Uri endpoint = Uri.parse(OssManager.getInstance().getEndpoint());
        String host = OSSUtils.isCname(endpoint.getHost()) ? endpoint.getAuthority()
                : filename + "." + endpoint.getAuthority();
        return endpoint.getScheme() + "://" + host + "/" + filePath;
    }

    public void cancelUpload() {
        // Before any upload this does nothing; the field is not cleared, so calling again cancels
        // the same task.
        if (uploadTask != null) {
            uploadTask.cancel();
        }
    }
}
