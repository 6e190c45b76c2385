/*
 * Response envelope holding the result status, the header and the body as a string.
 */
package com.qualatec.twlogin.net.model.base;

public class Rsp extends JsonString{

    public Ret ret;

    public HeadRsp head;

    public String body;
}
