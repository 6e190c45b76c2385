package com.umeng.socialize.controller.listener;

import com.umeng.socialize.bean.SharePlatform;
import com.umeng.socialize.bean.SocializeEntity;

/**
 * Stand-in for Umeng social's {@code SocializeListeners}: the listener types of the share service.
 */
public class SocializeListeners {
    /** Told when a post starts and how it ended (a status code, 200 for success). */
    public interface SnsPostListener {
        void onStart();

        void onComplete(SharePlatform platform, int status, SocializeEntity entity);
    }
}
