package com.tencent.android.tpush;

import android.content.Context;

import java.util.UUID;

/**
 * Stand-in for Tencent XG push's {@code XGPushManager} (not served by Maven Central). Registration
 * stays on the device: the first one makes a device token, kept across runs, and every one
 * answers with it through the callback. Messages reach the app as broadcasts to its
 * {@link XGPushBaseReceiver}.
 */
public class XGPushManager {
    private static final String KEY_ACCOUNT = "account";

    public static void registerPush(Context context, String account, XGIOperateCallback callback) {
        String token = XGPushConfig.getToken(context);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
        }
        XGPushConfig.prefs(context).edit()
                .putString(XGPushConfig.KEY_TOKEN, token)
                .putString(KEY_ACCOUNT, account)
                .apply();
        // This answers at once on the caller's thread, while XG answers only after its server
        // replies.
        callback.onSuccess(token, 0);
    }

    /** Unbinds the account; the device keeps its token. */
    public static void unregisterPush(Context context, XGIOperateCallback callback) {
        XGPushConfig.prefs(context).edit().remove(KEY_ACCOUNT).apply();
        callback.onSuccess(null, 0);
    }
}
