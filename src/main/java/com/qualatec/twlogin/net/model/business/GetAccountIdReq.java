/*
 * Body that looks up an account ID by account name, stamped with a time and a nonce.
 */
package com.qualatec.twlogin.net.model.business;

import com.qualatec.twlogin.net.model.base.TWLoginReqBase;

public class GetAccountIdReq extends TWLoginReqBase{
    public String accountName;
    public long timestamp;
    public String nonce;
}
