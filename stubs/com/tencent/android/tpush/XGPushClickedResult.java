package com.tencent.android.tpush;

/**
 * Stand-in for Tencent XG push's {@code XGPushClickedResult}: the result passed to a receiver's
 * clicked callback, which this app ignores.
 */
public class XGPushClickedResult {
}
