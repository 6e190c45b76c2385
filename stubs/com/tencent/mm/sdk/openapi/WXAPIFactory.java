package com.tencent.mm.sdk.openapi;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.sdk.modelbase.BaseReq;

/**
 * Stand-in for the old WeChat SDK's {@code WXAPIFactory} (sign-in, share and pay through WeChat).
 * WeChat is not installed here: the link it makes reports so, sends nothing, and has no answer
 * in any intent to hand on, so nothing is ever paid through it.
 */
public class WXAPIFactory {
    /**
     * Both arguments are ignored here, while the WeChat SDK ties its link to the given context and
     * app id.
     */
    public static IWXAPI createWXAPI(Context context, String appId) {
        return new NotInstalledApi();
    }

    /** The link to a WeChat that is not installed. */
    static final class NotInstalledApi implements IWXAPI {
        @Override
        public boolean registerApp(String appId) {
            return false;
        }

        @Override
        public boolean isWXAppInstalled() {
            return false;
        }

        @Override
        public boolean isWXAppSupportAPI() {
            return false;
        }

        @Override
        public boolean sendReq(BaseReq req) {
            return false;
        }

        @Override
        public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
            return false;
        }
    }
}
