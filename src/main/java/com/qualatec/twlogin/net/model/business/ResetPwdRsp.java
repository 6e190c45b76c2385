/*
 * Sends a password reset for a phone account and accepts an empty reply body. getBodyReq reads
 * three String params in order: phone, plain new password, verification code. It hashes the
 * password with MD5Utils and stamps a fresh offset timestamp and nonce from NetConfig. No reply
 * fields are declared, so there is nothing to check beyond what the base class does.
 */
package com.qualatec.twlogin.net.model.business;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.twlogin.net.NetConfig;
import com.qualatec.twlogin.net.http.TWLoginService;
import com.qualatec.twlogin.net.model.base.TWLoginReqBase;
import com.qualatec.twlogin.net.model.base.TWLoginRspBase;
import com.qualatec.twlogin.utils.MD5Utils;

public class ResetPwdRsp extends TWLoginRspBase{

    public ResetPwdRsp() {
        // references the Nuwa hotfix hack class
        Class<Hack> c = Hack.class;
    }

    @Override
    public void start(TWLoginService service, Object... params) {
        service.resetPwd(makeReq(params), rspCallback);
    }

    @Override
    public TWLoginReqBase getBodyReq(Object... params) {
        ResetPwdReq resetPwdReq = new ResetPwdReq();

        long timestamp = NetConfig.currentTimeMillisWithOffset();
        String nonce = NetConfig.getNonceString();
        resetPwdReq.timestamp = timestamp;
        resetPwdReq.nonce = nonce;
        resetPwdReq.mobilePhone = (String)params[0];
        // Only the digest of params[1] goes into the request; the plain password is not kept in
        // it.
        resetPwdReq.newPwd = MD5Utils.getMD5ofStr((String)params[1]);
        resetPwdReq.validateCode = (String)params[2];

        return resetPwdReq;
    }

    @Override
    public boolean mayEmptyRspBody() {
        return true;
    }

}
