package com.qualatec.cloudcampus.wxapi;

import cn.jiajixin.nuwa.Hack;

import com.umeng.socialize.d.d.a_2;

/**
 * 微信客户端回调activity
 */
public class WXEntryActivity extends a_2 {

    public WXEntryActivity() {
        Class<Hack> c = Hack.class;
    }
}
