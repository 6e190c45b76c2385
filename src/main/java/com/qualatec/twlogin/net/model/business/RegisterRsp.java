/*
 * Sends a registration by account name; the reply may carry a new account id or a fresh
 * verification picture. getBodyReq reads params as account name, plain password, nickname and
 * code. It takes the validate session from the current login info, so a session must have been
 * saved first, for example by a saveValidateCode after RefreshValidateRsp. The reply is valid only
 * with a positive account id, and saveValidateCode stores any picture and session it returns for
 * the next try.
 */
package com.qualatec.twlogin.net.model.business;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.twlogin.net.NetConfig;
import com.qualatec.twlogin.net.TWLoginModel;
import com.qualatec.twlogin.net.http.TWLoginService;
import com.qualatec.twlogin.net.model.base.TWLoginReqBase;
import com.qualatec.twlogin.net.model.base.TWLoginRspBase;
import com.qualatec.twlogin.utils.Check;
import com.qualatec.twlogin.utils.MD5Utils;

public class RegisterRsp extends TWLoginRspBase{

    public long accountId;

    public String validatePic;
    public String validateSession;

    public RegisterRsp() {
        // references the Nuwa hotfix hack class
        Class<Hack> c = Hack.class;
    }

    @Override
    public void start(TWLoginService service, Object... params) {
        service.register(makeReq(params), rspCallback);
    }

    @Override
    public TWLoginReqBase getBodyReq(Object... params) {
        RegisterReq registerReq = new RegisterReq();

        registerReq.timestamp = NetConfig.currentTimeMillisWithOffset();
        registerReq.nonce = NetConfig.getNonceString();

        registerReq.accountName = (String)params[0];
        registerReq.pwd = MD5Utils.getMD5ofStr((String)params[1]);
        registerReq.nickName = (String) params[2];
        // The session comes from TWLoginModel rather than from params, so params[3] holds only the
        // code that pairs with this stored session.
        registerReq.validateSession = TWLoginModel.getInstance().getCurrentLoginInfo().validateSession;
        registerReq.validateCode = (String)params[3];

        return registerReq;
    }

    @Override
    public boolean isValidateRspBody() {
        if (accountId > 0) {
            return true;
        }
        return false;
    }

    @Override
    public boolean needValidateCode() {
        return true;
    }

    @Override
    public void saveValidateCode() {
        // The stored pair is replaced only when both the picture and the session are present;
        // otherwise the previous pair stays in place.
        if (Check.isNotEmpty(validatePic) && Check.isNotEmpty(validateSession)) {
            TWLoginModel.getInstance().setCurrentLoginValidate(validatePic, validateSession);
        }
    }
}
