/*
 * Common type for the body objects that makeReq serializes to JSON and encrypts.
 */
package com.qualatec.twlogin.net.model.base;

public class TWLoginReqBase extends JsonString {
}
