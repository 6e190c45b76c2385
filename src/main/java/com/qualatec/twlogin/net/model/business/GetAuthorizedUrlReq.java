/*
 * Body pairing a URL with a refresh token.
 */
package com.qualatec.twlogin.net.model.business;

import com.qualatec.twlogin.net.model.base.TWLoginReqBase;

public class GetAuthorizedUrlReq extends TWLoginReqBase{
    public String  url;
    public String  refreshToken;
}
