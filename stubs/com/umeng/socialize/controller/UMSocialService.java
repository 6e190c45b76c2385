package com.umeng.socialize.controller;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.umeng.socialize.bean.SharePlatform;
import com.umeng.socialize.bean.SocializeConfig;
import com.umeng.socialize.bean.SocializeEntity;
import com.umeng.socialize.controller.listener.SocializeListeners;
import com.umeng.socialize.media.SimpleShareContent;
import com.umeng.socialize.media.UMediaObject;

import java.util.EnumMap;
import java.util.Map;

/**
 * Stand-in for Umeng social's {@code UMSocialService} (not served by Maven Central): keeps the
 * share content per platform and the board's platforms. No platform's app is installed here, so
 * the board shows nothing and every post ends with {@link #ST_CODE_ERROR}.
 */
public class UMSocialService {
    /** The status of a post that failed: the platform's app is not installed. */
    public static final int ST_CODE_ERROR = 40002;

    private static final String TAG = "UMSocialService";

    private final SocializeEntity entity;
    private final SocializeConfig config = new SocializeConfig();
    private final Map<SharePlatform, UMediaObject> contents =
            new EnumMap<SharePlatform, UMediaObject>(SharePlatform.class);

    UMSocialService(String descriptor) {
        this.entity = new SocializeEntity(descriptor);
    }

    public SocializeConfig getConfig() {
        return config;
    }

    /** Platform content is kept for its platform; other media become the generic content. */
    public void setShareMedia(UMediaObject media) {
        SharePlatform platform = media instanceof SimpleShareContent
                ? ((SimpleShareContent) media).getTargetPlatform() : SharePlatform.GENERIC;
        contents.put(platform, media);
    }

    public void openShare(Activity activity, boolean forceLogin) {
        Log.d(TAG, "share board for " + config.getPlatforms() + ": no platform app installed");
    }

    /**
     * The listener hears onStart and the error status at once on the calling thread, for any
     * platform; Umeng's service first hands the content to the platform's app or server.
     */
    public void postShare(Context context, SharePlatform platform,
                          SocializeListeners.SnsPostListener listener) {
        listener.onStart();
        Log.d(TAG, "post to " + platform + " of " + contents.get(platform)
                + " failed: not installed");
        listener.onComplete(platform, ST_CODE_ERROR, entity);
    }
}
