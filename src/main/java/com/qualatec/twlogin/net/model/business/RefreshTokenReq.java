/*
 * Request body for refreshing a login token: the account id, a clock-offset timestamp, a nonce and
 * the current refresh token, all filled in by RefreshTokenRsp.
 */
package com.qualatec.twlogin.net.model.business;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.twlogin.net.model.base.TWLoginReqBase;

public class RefreshTokenReq extends TWLoginReqBase {
    public long accountId;

    public long timestamp;

    public String nonce;

    public String refreshToken;

    public RefreshTokenReq() {
        // references the Nuwa hotfix hack class
        Class<Hack> c = Hack.class;
    }
}
