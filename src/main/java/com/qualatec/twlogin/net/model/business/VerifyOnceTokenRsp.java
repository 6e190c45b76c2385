/*
 * Asks the server to verify a one-time token for the account that is logged in now. The token
 * comes from params[0], while the account id is read from TWLoginModel's current login info, so a
 * login must already exist. The reply body may be empty.
 */
package com.qualatec.twlogin.net.model.business;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.twlogin.net.TWLoginModel;
import com.qualatec.twlogin.net.http.TWLoginService;
import com.qualatec.twlogin.net.model.base.TWLoginReqBase;
import com.qualatec.twlogin.net.model.base.TWLoginRspBase;

public class VerifyOnceTokenRsp  extends TWLoginRspBase {

    public VerifyOnceTokenRsp() {
        // references the Nuwa hotfix hack class
        Class<Hack> c = Hack.class;
    }

    @Override
    public void start(TWLoginService service, Object... params) {
        service.verifyOnceToken(makeReq(params), rspCallback);
    }

    @Override
    public TWLoginReqBase getBodyReq(Object... params) {
        VerifyOnceTokenReq req = new VerifyOnceTokenReq();

        // The account is taken from the current login info rather than from params, so the check
        // always targets the account that is logged in now.
        req.accountId = TWLoginModel.getInstance().getCurrentLoginInfo().accountId;
        req.onceToken = (String)params[0];

        return req;
    }

    @Override
    public boolean mayEmptyRspBody() {
        return true;
    }


}
