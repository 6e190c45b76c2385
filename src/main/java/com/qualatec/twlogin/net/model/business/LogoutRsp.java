/*
 * Logs out the current login. It ignores params and takes the account ID and refresh token from
 * TWLoginModel's current login info, adding a timestamp and a nonce. The response may have an
 * empty body, and isValidateRspBody keeps its false default.
 */
package com.qualatec.twlogin.net.model.business;

import com.qualatec.twlogin.net.NetConfig;
import com.qualatec.twlogin.net.TWLoginModel;
import com.qualatec.twlogin.net.http.TWLoginService;
import com.qualatec.twlogin.net.model.base.TWLoginReqBase;
import com.qualatec.twlogin.net.model.base.TWLoginRspBase;

public class LogoutRsp extends TWLoginRspBase{
    @Override
    public void start(TWLoginService service, Object... params) {
        service.logout(makeReq(params), rspCallback);
    }

    @Override
    public TWLoginReqBase getBodyReq(Object... params) {
        LogoutReq req = new LogoutReq();
        req.accountId = TWLoginModel.getInstance().getCurrentLoginInfo().accountId;
        req.timestamp = NetConfig.currentTimeMillisWithOffset();
        req.nonce = NetConfig.getNonceString();
        req.refreshToken =  TWLoginModel.getInstance().getCurrentLoginInfo().refreshToken;
        return req;
    }

    @Override
    public boolean mayEmptyRspBody(){
        return true;
    }

}
