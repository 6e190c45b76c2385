/*
 * Header the server returns inside Rsp, mapped by Gson onto these public fields.
 */
package com.qualatec.twlogin.net.model.base;

public class HeadRsp extends JsonString{
    public String appId;
    public String v;
    public long accountId;
    public int report;
}
