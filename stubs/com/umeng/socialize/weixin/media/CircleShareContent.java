package com.umeng.socialize.weixin.media;

import com.umeng.socialize.bean.SharePlatform;
import com.umeng.socialize.media.BaseShareContent;

/**
 * Stand-in for Umeng social's {@code CircleShareContent}: share content for WeChat moments.
 */
public class CircleShareContent extends BaseShareContent {
    @Override
    public SharePlatform getTargetPlatform() {
        return SharePlatform.WEIXIN_CIRCLE;
    }
}
