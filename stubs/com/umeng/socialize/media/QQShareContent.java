package com.umeng.socialize.media;

import com.umeng.socialize.bean.SharePlatform;

/**
 * Stand-in for Umeng social's {@code QQShareContent}: share content for QQ friends.
 */
public class QQShareContent extends BaseShareContent {
    @Override
    public SharePlatform getTargetPlatform() {
        return SharePlatform.QQ;
    }
}
