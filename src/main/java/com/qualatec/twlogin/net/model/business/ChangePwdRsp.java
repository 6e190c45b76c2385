/*
 * Builds the change-password request and holds the captcha fields the server may return. params
 * are, in order: the account ID as a Long, the old password, the new password and the validate
 * code. The old password is never sent itself; it is hashed into a key that encrypts a small JSON
 * of account ID, timestamp and nonce. A response counts as valid only when it carries both a
 * validate picture and a validate session, which saveValidateCode then stores.
 */
package com.qualatec.twlogin.net.model.business;

import android.util.Base64;

import com.google.gson.Gson;
import com.qualatec.twlogin.net.NetConfig;
import com.qualatec.twlogin.net.TWLoginModel;
import com.qualatec.twlogin.net.encyption.EncryptionManager;
import com.qualatec.twlogin.net.http.TWLoginService;
import com.qualatec.twlogin.net.model.base.TWLoginReqBase;
import com.qualatec.twlogin.net.model.base.TWLoginRspBase;
import com.qualatec.twlogin.utils.Check;
import com.qualatec.twlogin.utils.MD5Utils;

public class ChangePwdRsp extends TWLoginRspBase{
    public String  validateSession;
    public String  validatePic;

    @Override
    public void start(TWLoginService service, Object... params) {
        service.changePwd(makeReq(params), rspCallback);
    }

    @Override
    public TWLoginReqBase getBodyReq(Object... params) {
        ChangePwdReq req = new ChangePwdReq();
        long accountId = ((Long)params[0]).longValue();
        long timestamp = NetConfig.currentTimeMillisWithOffset();
        String nonce = NetConfig.getNonceString();
        req.accountId = accountId;
        req.timestamp = timestamp;
        req.nonce = nonce;
        // The key is MD5 of MD5(old password) joined with the decimal account ID; for example,
        // account 1001 gives MD5(MD5(pwd) + "1001"). DES3 keeps at most its first 24 UTF-8 bytes.
        String pwd1Str = MD5Utils.getMD5ofStr(MD5Utils.getMD5ofStr((String)params[1]) + String.valueOf(accountId));

        Gson gson = new Gson();
        // Only accountId, timestamp and nonce are set, using the same values as the plain fields
        // of req, so the encrypted JSON matches what req sends openly.
        LoginReq bodyReq = new LoginReq();
        bodyReq.accountId = accountId;
        bodyReq.timestamp= timestamp;
        bodyReq.nonce = nonce;
        String bodyReqJson = gson.toJson(bodyReq);
        byte[] pwd1 = EncryptionManager.getEncyption().encryption(pwd1Str, bodyReqJson.getBytes());
        req.pwd = Base64.encodeToString(pwd1, Base64.DEFAULT);
        req.newPwd = MD5Utils.getMD5ofStr((String)params[2]);

        req.validateSession = TWLoginModel.getInstance().getCurrentLoginInfo().validateSession;
        req.validateCode = (String)params[3];
        return req;
    }

    @Override
    public boolean isValidateRspBody() {
        return Check.isNotEmpty(validatePic)&&Check.isNotEmpty(validateSession);
    }

    @Override
    public boolean mayEmptyRspBody(){
        return true;
    }

    @Override
    public boolean needValidateCode() {
        return true;
    }
    @Override
    public void saveValidateCode() {
        if(!Check.isNotEmpty(validatePic)||!Check.isNotEmpty(validateSession)){
            return;
        }
        TWLoginModel.getInstance().setCurrentLoginValidate(validatePic,validateSession);
    }
}
