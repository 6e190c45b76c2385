/*
 * Request body for refreshing a verification code; it carries only the current validate session,
 * which RefreshValidateRsp takes from its first parameter.
 */
package com.qualatec.twlogin.net.model.business;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.twlogin.net.model.base.TWLoginReqBase;

/**
 * 验证码刷新
 */
public class  RefreshValidateReq extends TWLoginReqBase{
    public String validateSession;

    public RefreshValidateReq() {
        // references the Nuwa hotfix hack class
        Class<Hack> c = Hack.class;
    }
}
