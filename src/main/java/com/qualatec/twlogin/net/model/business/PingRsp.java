/*
 * Pings the server with an empty body, since getBodyReq returns null, and reads back the IP and a
 * timestamp; a positive timestamp marks a valid reply.
 */
package com.qualatec.twlogin.net.model.business;

import com.qualatec.twlogin.net.http.TWLoginService;
import com.qualatec.twlogin.net.model.base.TWLoginReqBase;
import com.qualatec.twlogin.net.model.base.TWLoginRspBase;

public class PingRsp extends TWLoginRspBase{

    public String IP;
    public long timestamp;


    @Override
    public TWLoginReqBase getBodyReq(Object... params) {
        return null;
    }


    @Override
    public void start(TWLoginService service, Object... params) {
        service.ping(makeReq(params), rspCallback);
    }

    @Override
    public boolean isValidateRspBody() {
        return timestamp>0;
    }
}
