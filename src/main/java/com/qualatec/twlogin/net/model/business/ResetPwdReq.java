/*
 * Request body for resetting a password by phone: timestamp, nonce, phone number, new password and
 * verification code, all set by ResetPwdRsp.
 */
package com.qualatec.twlogin.net.model.business;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.twlogin.net.model.base.TWLoginReqBase;

public class ResetPwdReq extends TWLoginReqBase {

    public long timestamp;

    public String nonce;

    public String mobilePhone;
    /**
     * Holds the MD5 digest of the new password.
     */
    public String newPwd;
    public String validateCode;

    public ResetPwdReq() {
        // references the Nuwa hotfix hack class
        Class<Hack> c = Hack.class;
    }
}
