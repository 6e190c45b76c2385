/*
 * Stores downloaded voice audio in the shared disk cache so that later playback can read it
 * locally. VoicePlayer.resolvePath queues a byte-array request with this listener when a URL is
 * not cached yet. onResponse passes the body to saveToCache, which writes it under the lowercase
 * MD5 of the URL, the same key that VoicePlayer.isCached looks up.
 */
package com.qualatec.cloudcampus.manger;

import com.android.volley.Response;
import com.qualatec.appframework.util.FileUtil;
import com.qualatec.appframework.util.HashUtil;

import java.io.IOException;
import java.io.OutputStream;

class AudioResponseListener implements Response.Listener<byte[]>
    {
        final VoicePlayer owner;
        final String url;

        AudioResponseListener(VoicePlayer owner, String url)
        {
            this.owner = owner;
            this.url = url;
        }

        @Override
        public void onResponse(byte[] response)
        {
            saveToCache(response);
        }

        public void saveToCache(byte[] imgArray)
        {
            OutputStream out = null;
            String entryName = url;
            try
            {
                if (imgArray != null)
                {
                    com.jakewharton.disklrucache.DiskLruCache.Editor editor = FileUtil.getDiskCache().edit(HashUtil.md5(entryName).toLowerCase());
                    // Value index 0 is the only one written; VoicePlayer builds the local path
                    // with the matching ".0" file suffix.
                    out = editor.newOutputStream(0);
                    out.write(imgArray);
                    editor.commit();
                    FileUtil.getDiskCache().flush();
                }
            }
            catch (Exception exception)
            {
                // A failure is only logged, so the entry stays absent and the next play of this
                // URL downloads it again.
                com.qualatec.appframework.log.AppLogger.info("KEY_ERROR", "UNABLE TO DOWNLOAD FILE");
                exception.printStackTrace();
            }
            finally
            {
                if (out != null)
                {
                    try
                    {
                        out.close();
                    }
                    catch (IOException e)
                    {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
