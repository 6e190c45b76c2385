/*
 * Looks up the account ID for the account name in params[0]; the request adds an offset-corrected
 * timestamp and a nonce.
 */
package com.qualatec.twlogin.net.model.business;

import com.qualatec.twlogin.net.NetConfig;
import com.qualatec.twlogin.net.http.TWLoginService;
import com.qualatec.twlogin.net.model.base.TWLoginReqBase;
import com.qualatec.twlogin.net.model.base.TWLoginRspBase;

public class GetAccountIdRsp extends TWLoginRspBase{
    public long accountId;
    @Override
    public void start(TWLoginService service, Object... params) {
        service.getAccountId(makeReq(params), rspCallback);
    }

    @Override
    public TWLoginReqBase getBodyReq(Object... params) {
        GetAccountIdReq req = new GetAccountIdReq();
        req.accountName = (String)params[0];
        req.timestamp = NetConfig.currentTimeMillisWithOffset();
        req.nonce = NetConfig.getNonceString();
        return req;
    }

    /**
     * Gson leaves accountId at 0 when the body lacks it, so 0 marks an invalid response.
     */
    @Override
    public boolean isValidateRspBody() {
        return accountId!=0;
    }
}
