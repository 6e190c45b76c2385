/*
 * Sends the URL in params[0] and the refresh token in params[1] to getAuthorizedUrl. The response
 * counts as valid only when its url is non-empty.
 */
package com.qualatec.twlogin.net.model.business;

import com.qualatec.twlogin.net.http.TWLoginService;
import com.qualatec.twlogin.net.model.base.TWLoginReqBase;
import com.qualatec.twlogin.net.model.base.TWLoginRspBase;
import com.qualatec.twlogin.utils.Check;

public class GetAuthorizedUrlRsp extends TWLoginRspBase{
    public String  url;

    @Override
    public void start(TWLoginService service, Object... params) {
        service.getAuthorizedUrl(makeReq(params),rspCallback);
    }

    @Override
    public TWLoginReqBase getBodyReq(Object... params) {
        GetAuthorizedUrlReq req = new GetAuthorizedUrlReq();
        req.url = (String)params[0];
        req.refreshToken = (String)params[1];
        return req;
    }

    @Override
    public boolean isValidateRspBody() {
        return Check.isNotEmpty(url);
    }
}
