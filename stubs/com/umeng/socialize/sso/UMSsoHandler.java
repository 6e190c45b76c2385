package com.umeng.socialize.sso;

import android.content.Context;

/**
 * Stand-in for Umeng social's {@code UMSsoHandler}: a platform's app id and key, added to the
 * share SDK so that its platform can be shared to.
 */
public abstract class UMSsoHandler {
    private final Context context;
    private final String appId;
    private final String appKey;
    private boolean added;

    protected UMSsoHandler(Context context, String appId, String appKey) {
        this.context = context;
        this.appId = appId;
        this.appKey = appKey;
    }

    /**
     * Only sets a flag; Umeng's handler registers with the SDK.
     */
    public void addToSocialSDK() {
        added = true;
    }
}
