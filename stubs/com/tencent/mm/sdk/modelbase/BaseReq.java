package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the old WeChat SDK's {@code BaseReq} (com.tencent.mm.sdk is not served by Maven
 * Central): a request the app sends to WeChat.
 */
public abstract class BaseReq {
    public String transaction;
}
