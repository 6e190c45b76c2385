/*
 * Base for each login operation. A subclass builds its body in getBodyReq and sends it in start,
 * and its public fields double as the model for the decoded response body. makeReq wraps the body
 * in a Req with a fresh header and encrypts the body JSON with the shared default key. The boolean
 * hooks tell the caller how to judge and use the response.
 */
package com.qualatec.twlogin.net.model.base;

import android.util.Base64;

import com.google.gson.Gson;
import com.qualatec.twlogin.net.encyption.EncryptionManager;
import com.qualatec.twlogin.net.http.TWLoginService;
import com.qualatec.twlogin.utils.DLog;

import retrofit.Callback;

public abstract class TWLoginRspBase extends JsonString{
    private final static String TAG = "twlogin";
    protected Callback<Rsp> rspCallback;

    /**
     * The JSON is turned into bytes with the platform default charset, encrypted, then Base64
     * encoded with DEFAULT flags, which wrap lines. A null body, as PingRsp returns, sends an
     * empty string.
     */
    public Req makeReq(Object... params){
        Req rs = new Req();
        rs.head = HeadReq.makeHead();
        Gson gson = new Gson();
        TWLoginReqBase bodyReq = getBodyReq(params);
        // Only the request type is logged; the body may carry password hashes
        DLog.d(TAG, "onRequest:" + (bodyReq != null ? bodyReq.getClass().getSimpleName() : null));
        if(bodyReq!=null) {
            byte[] encryptionBody = EncryptionManager.getEncyption().encryption(gson.toJson(bodyReq).getBytes());
            rs.body = Base64.encodeToString(encryptionBody, Base64.DEFAULT);
        }else{
            rs.body = "";
        }
        return rs;
    }
    protected abstract TWLoginReqBase getBodyReq(Object... params);
    public abstract void start(TWLoginService service, Object... params);

    public boolean isValidateRspBody(){
        return false;
    }

    /**
     * 某些接口，返回的body是可以为空的
     */
    public boolean mayEmptyRspBody(){
        return false;
    }

    public boolean needValidateCode(){
        return false;
    }
    public void saveValidateCode(){
    }

    /**
     * start passes rspCallback on unchanged, so this must be called before start.
     */
    public void addCallback(Callback<Rsp> rspCallback){
        this.rspCallback = rspCallback;
    }
}
