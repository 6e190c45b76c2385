/*
 * Saves an object fetched asynchronously from Alibaba OSS into PatchManager.patchDir. onSuccess
 * streams the object content into a file named after a segment of the remote path and then closes
 * both streams. If the copy threw an IOException, it deletes the partial file. onFailure only logs
 * the client error, the service error, or both.
 */
package com.qualatec.cloudcampus.manger;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.qualatec.appframework.util.FileUtil;
import com.qualatec.appframework.log.AppLogger;
import com.qualatec.appframework.log.FileLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

class FileDownloadCallback implements OSSCompletedCallback<GetObjectRequest, GetObjectResult>
    {
        final PatchManager manager;
        final String remotePath;


        FileDownloadCallback(PatchManager manager, String remotePath)
        {
            this.manager = manager;
            this.remotePath = remotePath;
        }


        @Override
        public void onSuccess(GetObjectRequest request, GetObjectResult result)
        {
            FileUtil.createDirectory(PatchManager.patchDir);
            InputStream inputStream = null;
            FileOutputStream fileOutputStream = null;
            File file = null;
            boolean copied = false;
            try
            {
                inputStream = result.getObjectContent();
                // The file name is the second '/'-separated segment of the path: "patches/fix.apk"
                // gives "fix.apk", and "a/b/c" gives "b".
                file = new File(PatchManager.patchDir, remotePath.split("/")[1]);
                fileOutputStream = new FileOutputStream(file);
                int read = 0;
                // The copy runs in 1024-byte chunks; each pass writes only the count actually
                // read, and read returns -1 at the end of the stream.
                byte[] buffer = new byte[1024];
                while ((read = inputStream.read(buffer)) != -1)
                {
                    fileOutputStream.write(buffer, 0, read);
                }
                // This is set only after the whole stream is copied, so the check below can tell a
                // complete file from a partial one.
                copied = true;
            }
            catch (IOException e)
            {
                e.printStackTrace();
            }
            finally
            {
                try
                {
                    if (fileOutputStream != null)
                    {
                        fileOutputStream.close();
                    }
                    if (inputStream != null)
                    {
                        inputStream.close();
                    }
                }
                catch (IOException e)
                {
                    e.printStackTrace();
                }
            }

            // A partly written file is removed when the copy above failed with an IOException.
            if (!copied)
            {
                if (file != null)
                {
                    file.delete();
                }
                return;
            }
            // The success log is reached only when the full copy finished and the file was kept.
            FileLogger.debug("asyncGetObjectSample", "download success.");
        }


        @Override
        public void onFailure(GetObjectRequest request, ClientException clientException,
                      ServiceException serviceException)
        {
            // Either exception may be null, depending on where the request failed, so each one is
            // checked separately.
            if (clientException != null)
            {
                clientException.printStackTrace();
            }
            // 异常错误请求日志
            if (serviceException != null)
            {
                // The service error code and the request and host ids are logged as separate
                // entries so that the failing request can be identified on the server side.
                AppLogger.error("ErrorCode", serviceException.getErrorCode());
                AppLogger.error("RequestId", serviceException.getRequestId());
                AppLogger.error("HostId", serviceException.getHostId());
                AppLogger.error("RawMessage", serviceException.getRawMessage());
            }
        }

    }
