/*
 * Requests an SMS code for the phone number in params[0]. The response has no fields,
 * isValidateRspBody keeps its false default, and an empty body is accepted.
 */
package com.qualatec.twlogin.net.model.business;

import com.qualatec.twlogin.net.http.TWLoginService;
import com.qualatec.twlogin.net.model.base.TWLoginReqBase;
import com.qualatec.twlogin.net.model.base.TWLoginRspBase;

public class GetSMSValidateCodeRsp extends TWLoginRspBase{


    @Override
    public void start(TWLoginService service, Object... params) {
        service.getSMSValidateCode(makeReq(params), rspCallback);
    }

    @Override
    protected TWLoginReqBase getBodyReq(Object... params) {
        GetSMSValidateCodeReq req = new GetSMSValidateCodeReq();
        req.mobilePhone = (String)params[0];
        return req;
    }


    @Override
    public boolean mayEmptyRspBody(){
        return true;
    }
}
