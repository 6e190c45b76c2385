/*
 * Request envelope: a plain header plus a body that is either Base64 text of encrypted JSON or
 * empty.
 */
package com.qualatec.twlogin.net.model.base;

public class Req extends JsonString{

    public HeadReq head;
    public String body;
}
