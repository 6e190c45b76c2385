/*
 * Requests a new verification picture for an existing validate session and keeps the picture and
 * session that come back. The caller passes the old session as the first param. The reply counts
 * as valid only when both fields are non-empty. saveValidateCode then writes them into
 * TWLoginModel's current login info, where RegisterRsp later reads the session.
 */
package com.qualatec.twlogin.net.model.business;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.twlogin.net.TWLoginModel;
import com.qualatec.twlogin.net.http.TWLoginService;
import com.qualatec.twlogin.net.model.base.TWLoginReqBase;
import com.qualatec.twlogin.net.model.base.TWLoginRspBase;
import com.qualatec.twlogin.utils.Check;

/**
 * 验证码刷新
 */
public class RefreshValidateRsp extends TWLoginRspBase{

    public String validatePic;

    public String validateSession;

    public RefreshValidateRsp() {
        // references the Nuwa hotfix hack class
        Class<Hack> c = Hack.class;
    }

    @Override
    public void start(TWLoginService service, Object... params) {
        service.refreshValidate(makeReq(params), rspCallback);
    }

    @Override
    public TWLoginReqBase getBodyReq(Object... params) {
        RefreshValidateReq req = new RefreshValidateReq();
        // params[0] must be a String; with no params this throws ArrayIndexOutOfBoundsException,
        // and with another type it throws ClassCastException.
        req.validateSession = (String)params[0];

        return req;
    }

    @Override
    public boolean isValidateRspBody() {
        if (Check.isNotEmpty(validatePic) && Check.isNotEmpty(validateSession)) {
            return true;
        }
        return  false;
    }

    @Override
    public boolean needValidateCode() {
        return true;
    }

    @Override
    public boolean mayEmptyRspBody() {
        return true;
    }

    @Override
    public void saveValidateCode() {
        // Both fields are checked again so that a partial reply never overwrites the stored
        // picture and session pair.
        if (Check.isNotEmpty(validatePic) && Check.isNotEmpty(validateSession)) {
            TWLoginModel.getInstance().setCurrentLoginValidate(validatePic, validateSession);
        }
    }
}
