/*
 * Receives WeChat client callbacks through the share library's WXCallbackActivity, adding nothing
 * but the constructor.
 */
package com.qualatec.szyxy.wxapi;

import cn.jiajixin.nuwa.Hack;

/**
 * 微信客户端回调activity
 */
public class ShareEntryActivity extends com.umeng.socialize.weixin.view.WXCallbackActivity {

    public ShareEntryActivity() {
        Class<Hack> c = Hack.class;
    }
}
