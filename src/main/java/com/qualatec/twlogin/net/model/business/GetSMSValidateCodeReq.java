/*
 * Body naming the mobile phone number an SMS code is requested for.
 */
package com.qualatec.twlogin.net.model.business;

import com.qualatec.twlogin.net.model.base.TWLoginReqBase;

public class GetSMSValidateCodeReq extends TWLoginReqBase{
    public String mobilePhone;
}
