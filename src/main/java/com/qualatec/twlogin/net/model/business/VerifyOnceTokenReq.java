/*
 * Request body that pairs the current account id with a one-time access token to be verified;
 * VerifyOnceTokenRsp fills in both.
 */
package com.qualatec.twlogin.net.model.business;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.twlogin.net.model.base.TWLoginReqBase;

public class VerifyOnceTokenReq extends TWLoginReqBase {

    public long accountId;

    /**
     * 当前一次性访问令牌
     */
    public String onceToken;

    public VerifyOnceTokenReq() {
        // references the Nuwa hotfix hack class
        Class<Hack> c = Hack.class;
    }
}
