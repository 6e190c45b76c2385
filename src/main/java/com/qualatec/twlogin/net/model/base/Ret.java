/*
 * Result status of a response: a numeric code and a message.
 */
package com.qualatec.twlogin.net.model.base;

public class Ret extends JsonString{
    public int code;
    public String msg;
}
