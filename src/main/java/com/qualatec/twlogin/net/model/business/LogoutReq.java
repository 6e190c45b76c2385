/*
 * Logout body: the account ID, a time, a nonce and the refresh token to end.
 */
package com.qualatec.twlogin.net.model.business;

import com.qualatec.twlogin.net.model.base.TWLoginReqBase;

public class LogoutReq extends TWLoginReqBase {
    public long accountId;
    public long timestamp;
    public String nonce;
    public String refreshToken;
}
