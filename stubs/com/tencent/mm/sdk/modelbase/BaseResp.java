package com.tencent.mm.sdk.modelbase;

/**
 * Stand-in for the old WeChat SDK's {@code BaseResp}: WeChat's answer to a request, with its
 * error code (0 for success) and text.
 */
public abstract class BaseResp {
    public int errCode;
    public String errStr;
    public String transaction;
}
