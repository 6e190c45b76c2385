/*
 * Fetches a hot patch from an OSS bucket and locates the local copy. downLoadFile asks
 * whetherDownload, which lists the objects under a prefix built from the app's version code, takes
 * the last key and compares its file name with the local patch. A non-empty key is then fetched
 * asynchronously and handed to FileDownloadCallback. getPatchFile picks the last file in the patch
 * directory and keeps it only if its name contains the current version code. Debug builds use a
 * separate local directory and key prefix.
 */
package com.qualatec.cloudcampus.manger;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.ListObjectsRequest;
import com.alibaba.sdk.android.oss.model.ListObjectsResult;
import com.qualatec.appframework.BaseApplication;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.appframework.util.AppUtil;
import com.qualatec.appframework.util.DeviceUtil;
import com.qualatec.appframework.util.FileUtil;
import com.qualatec.appframework.log.AppLogger;
import com.qualatec.appframework.log.FileLogger;
import com.qualatec.cloudcampus.MainApplication;
import com.qualatec.cloudcampus.feed.oss.OssManager;

import java.io.File;

public class PatchManager {

    private static final String TAG = PatchManager.class.getSimpleName();

    /**
     * Resolved once when the class loads; debug builds keep patches under debugPatch and other
     * builds under Patch, so the two never mix.
     */
    static final File patchDir = FileUtil.getDir(DeviceUtil.isDebug(BaseApplication.get()) ? "debugPatch" : "Patch");


    private OSSAsyncTask mTaskHandler;
    private static PatchManager mInstance = null;

    private File patchFile;// 上次下载好的补丁文件

    private PatchManager() {

    }

    /**
     * One shared instance, created on the first call.
     */
    public static PatchManager getInstance() {
        if (mInstance == null) {
            mInstance = new PatchManager();
        }
        return mInstance;
    }


    /**
     * 下载补丁文件
     */
    public void downLoadFile() {
        String whetherDownload = whetherDownload();
        // An empty string means an empty listing, an error, or a patch that is already present; in
        // each of these cases nothing is downloaded.
        if (StringUtils.isNotEmpty(whetherDownload)) {     //确认下载补丁文件
            GetObjectRequest request = new GetObjectRequest("talkwebsz-android-patch", whetherDownload);
            OssManager.getInstance().getOssClient().asyncGetObject(request, new FileDownloadCallback(this, whetherDownload));

        }
    }

    /**
     * 获取补丁文件
     */
    public File getPatchFile() {
        // The directory is scanned only while patchFile is unset, so a file kept once is returned
        // later without touching the disk.
        if (patchIsExit() && StringUtils.isEmpty(patchFile)) {  //补丁文件存在
            //获取补丁文件
            assert patchDir != null;
            File[] String = patchDir.listFiles();
            patchFile = String[String.length - 1];

            // With version code 42, a file named patch_42.jar is kept, while patch_41.jar makes
            // the method return null.
            if (!patchFile.getName().contains(AppUtil.getVersionCode(BaseApplication.get()) + "")) {  //如果补丁文件版本与现在的版本不一致 则不使用
                patchFile = null;
            }

        }
        FileLogger.warn(TAG, "getPatchFile:" + patchFile);

        return patchFile;
    }

    /**
     * 补丁文件是否存在
     */
    private boolean patchIsExit() {
        //判断补丁文件夹是否存在 以及补丁文件夹中的文件个数
        return patchDir != null && patchDir.list() != null && patchDir.list().length > 0;
    }

    /**
     * 是否下载补丁文件  如果文件夹中已有补丁文件 则不下载
     */
    private String whetherDownload() {
        //需要判断版本号
        ListObjectsRequest request = new ListObjectsRequest("talkwebsz-android-patch");
        // For version code 42, the prefix is "42debug/" in debug builds and "42/" otherwise.
        String isDebug = DeviceUtil.isDebug(BaseApplication.get()) ? "debug/" : "/";

        request.setPrefix(AppUtil.getVersionCode(MainApplication.getContext()) + isDebug);
        ListObjectsResult result;
        try {
            result = OssManager.getInstance().getOssClient().listObjects(request);
            // With one object or none under the prefix, nothing is downloaded and the local patch
            // directory is emptied.
            if (result.getObjectSummaries().size() > 1) {
                String string = result.getObjectSummaries().get(result.getObjectSummaries().size() - 1).getKey();
                File patchFile = getPatchFile();//获取已有的补丁文件
                if (StringUtils.isNotEmpty(patchFile)) {
                    // The segment after the first slash is the file name; for example, key
                    // "42/patch_42.jar" gives "patch_42.jar", which is compared with the local
                    // file's name.
                    String patchFilePath = string.split("/")[1];
                    if (patchFilePath.equals(patchFile.getName())) {  //如果补丁文件已存在 则不需要下载
                        string = "";
                    }
                }
                return string;
            } else {
                FileUtil.clearDir(patchDir);
            }

        } catch (ClientException e) {
            e.printStackTrace();
        } catch (ServiceException e) {
            // 失败的结果。
            AppLogger.error("ErrorCode", e.getErrorCode());
            AppLogger.error("RequestId", e.getRequestId());
            AppLogger.error("HostId", e.getHostId());
            AppLogger.error("RawMessage", e.getRawMessage());
        }
        return "";//没有数据或者出错
    }


}
