/*
 * Builds and sends a registration by phone and reads back the new account id. Callers must pass
 * four String params in a fixed order: phone, plain password, nickname, verification code.
 * getBodyReq casts each one, hashes the password with MD5Utils, and adds a fresh offset timestamp
 * and nonce from NetConfig.
 */
package com.qualatec.twlogin.net.model.business;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.twlogin.net.NetConfig;
import com.qualatec.twlogin.net.http.TWLoginService;
import com.qualatec.twlogin.net.model.base.TWLoginReqBase;
import com.qualatec.twlogin.net.model.base.TWLoginRspBase;
import com.qualatec.twlogin.utils.MD5Utils;

public class RegisterByPhoneRsp extends TWLoginRspBase{

    public long accountId;

    public RegisterByPhoneRsp() {
        // references the Nuwa hotfix hack class
        Class<Hack> c = Hack.class;
    }

    @Override
    public void start(TWLoginService service, Object... params) {
        service.registerByPhone(makeReq(params), rspCallback);
    }

    @Override
    public TWLoginReqBase getBodyReq(Object... params) {
        RegisterByPhoneReq registerReq = new RegisterByPhoneReq();

        registerReq.timestamp = NetConfig.currentTimeMillisWithOffset();
        registerReq.nonce = NetConfig.getNonceString();

        registerReq.mobilePhone = (String)params[0];
        // The password in params[1] is replaced by its MD5 digest before it goes into the body.
        registerReq.newPwd = MD5Utils.getMD5ofStr((String)params[1]);
        registerReq.nickName = (String) params[2];
        registerReq.validateCode = (String)params[3];

        return registerReq;
    }

    @Override
    public boolean isValidateRspBody() {
        // Success is judged only by a positive account id; a reply without that field leaves it at
        // 0 and fails.
        if (accountId > 0) {
            return true;
        }
        return false;
    }
}
