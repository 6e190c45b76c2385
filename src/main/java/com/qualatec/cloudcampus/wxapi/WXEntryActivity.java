/*
 * Receives WeChat client callbacks by reusing the share library's WXCallbackActivity without
 * changes; the constructor only touches Hack.class.
 */
package com.qualatec.cloudcampus.wxapi;

import cn.jiajixin.nuwa.Hack;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

/**
 * 微信客户端回调activity
 */
public class WXEntryActivity extends WXCallbackActivity {

    public WXEntryActivity() {
        Class<Hack> c = Hack.class;
    }
}
