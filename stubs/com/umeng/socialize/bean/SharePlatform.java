package com.umeng.socialize.bean;

/**
 * Stand-in for Umeng social's platform enum ({@code SHARE_MEDIA}; Umeng's SDK is not served by
 * Maven Central), under the name the embedded share media use: the places content can be shared
 * to.
 */
public enum SharePlatform {
    GENERIC, SINA, QZONE, QQ, RENREN, DOUBAN, TENCENT, TWITTER, GOOGLEPLUS, WEIXIN, WEIXIN_CIRCLE
}
