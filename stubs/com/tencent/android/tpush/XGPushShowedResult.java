package com.tencent.android.tpush;

/**
 * Stand-in for Tencent XG push's {@code XGPushShowedResult}: the result passed to a receiver's
 * showed callback, which this app ignores.
 */
public class XGPushShowedResult {
}
