package com.tencent.android.tpush;

/**
 * Stand-in for Tencent XG push's {@code XGPushRegisterResult}: the result passed to a receiver's
 * register callback, which this app ignores.
 */
public class XGPushRegisterResult {
}
