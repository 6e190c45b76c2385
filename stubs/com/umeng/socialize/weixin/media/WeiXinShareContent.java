package com.umeng.socialize.weixin.media;

import com.umeng.socialize.bean.SharePlatform;
import com.umeng.socialize.media.BaseShareContent;

/**
 * Stand-in for Umeng social's {@code WeiXinShareContent}: share content for WeChat friends.
 */
public class WeiXinShareContent extends BaseShareContent {
    @Override
    public SharePlatform getTargetPlatform() {
        return SharePlatform.WEIXIN;
    }
}
