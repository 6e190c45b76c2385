package com.tencent.android.tpush;

/**
 * Stand-in for Tencent XG push's {@code XGIOperateCallback} (XG's SDK is not served by Maven
 * Central): the answer to a registration call.
 */
public interface XGIOperateCallback {
    void onSuccess(Object data, int flag);

    void onFail(Object data, int errCode, String msg);
}
