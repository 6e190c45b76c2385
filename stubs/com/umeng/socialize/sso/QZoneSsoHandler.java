package com.umeng.socialize.sso;

import android.app.Activity;

/**
 * Stand-in for Umeng social's {@code QZoneSsoHandler}: the QZone platform's app id and key.
 */
public class QZoneSsoHandler extends UMSsoHandler {
    public QZoneSsoHandler(Activity activity, String appId, String appKey) {
        super(activity, appId, appKey);
    }
}
