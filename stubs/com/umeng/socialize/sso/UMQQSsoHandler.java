package com.umeng.socialize.sso;

import android.app.Activity;

/**
 * Stand-in for Umeng social's {@code UMQQSsoHandler}: the QQ platform's app id and key.
 */
public class UMQQSsoHandler extends UMSsoHandler {
    public UMQQSsoHandler(Activity activity, String appId, String appKey) {
        super(activity, appId, appKey);
    }
}
