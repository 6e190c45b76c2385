/*
 * Sends a refresh-token request and holds the reply. start passes the request from makeReq and
 * rspCallback to TWLoginService.refreshToken. getBodyReq ignores its params and reads both the
 * account id and the refresh token from the current login info in TWLoginModel, so a login must
 * already be stored before this call.
 */
package com.qualatec.twlogin.net.model.business;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.twlogin.net.NetConfig;
import com.qualatec.twlogin.net.TWLoginModel;
import com.qualatec.twlogin.net.http.TWLoginService;
import com.qualatec.twlogin.net.model.base.TWLoginReqBase;
import com.qualatec.twlogin.net.model.base.TWLoginRspBase;
import com.qualatec.twlogin.utils.Check;

public class RefreshTokenRsp extends TWLoginRspBase{

    public String refreshToken;

    public long refreshTokenExpire;

    public RefreshTokenRsp() {
        // references the Nuwa hotfix hack class
        Class<Hack> c = Hack.class;
    }

    @Override
    public void start(TWLoginService service, Object... params) {
        service.refreshToken(makeReq(params), rspCallback);
    }

    @Override
    public TWLoginReqBase getBodyReq(Object... params) {
        RefreshTokenReq refreshTokenReq = new RefreshTokenReq();

        refreshTokenReq.accountId = TWLoginModel.getInstance().getCurrentLoginInfo().accountId;

        // The timestamp comes from NetConfig's offset-adjusted clock and the nonce from NetConfig;
        // both are made again on every build, so a rebuilt request never reuses them.
        refreshTokenReq.timestamp = NetConfig.currentTimeMillisWithOffset();
        refreshTokenReq.nonce = NetConfig.getNonceString();

        refreshTokenReq.refreshToken = TWLoginModel.getInstance().getCurrentLoginInfo().refreshToken;

        return refreshTokenReq;
    }

    @Override
    public boolean isValidateRspBody() {
        // A reply is valid only when the refresh token is non-empty and the expiry is positive; a
        // token with expiry 0 still fails.
        if (Check.isNotEmpty(refreshToken) && refreshTokenExpire > 0) {
            return true;
        }
        return false;
    }
}
