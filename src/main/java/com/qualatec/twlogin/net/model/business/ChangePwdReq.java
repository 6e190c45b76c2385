/*
 * Password-change body. pwd is Base64 ciphertext proving the old password, and newPwd is the new
 * password's MD5 string.
 */
package com.qualatec.twlogin.net.model.business;

import com.qualatec.twlogin.net.model.base.TWLoginReqBase;

public class ChangePwdReq extends TWLoginReqBase{
    public long accountId;
    public long timestamp;
    public String nonce;
    public String pwd;
    public String newPwd;
    public String validateSession;
    public String validateCode;
}
