/*
 * Carries no fields and does not extend TWLoginReqBase.
 */
package com.qualatec.twlogin.net.model.business;

public class PingReq {
}
