/*
 * Holds an account's tokens and profile, converting to and from JSON with Gson; token expiry is
 * judged against NetConfig's offset-adjusted clock.
 */
package com.qualatec.twlogin;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.qualatec.twlogin.net.NetConfig;
import com.qualatec.twlogin.utils.Check;

/**
 * 平台中心账号信息
 */
public class LoginInfo {
	public String onceToken;			// 访问请求的临时令牌
	public String refreshToken;			// 刷新令牌
	public long refreshTokenExpire;  	// 刷新令牌的过期时间，Unix 时间戳，单位毫秒
	public long accountId;
	public String validateSession;
	public String validatePic;
	public String accountName;
	public String nickName;
	public String avatar;    

    /**
     * 解析失败时返回 null
     */
    public static LoginInfo JsonToObject(String json)
    {
        Gson gson = new Gson();
        LoginInfo loginInfo = null;
        try
        {
            // A JsonParseException from malformed JSON is swallowed, leaving loginInfo null.
            loginInfo = gson.fromJson(json, LoginInfo.class);
        }
        catch (JsonParseException e)
        {
        }
        return loginInfo;
    }

    public String toJsonString()
    {
        Gson gson = new Gson();
        return gson.toJson(this);
    }
    
    @Override
    public String toString() {
    	return toJsonString();
    }

	public boolean isExpireToken() {
		// An unset expiry of 0 falls below any current millisecond time, so such a token counts as
		// expired.
		return refreshTokenExpire < NetConfig.currentTimeMillisWithOffset();
	}

	public boolean isValidateToken() {
		// Tests only that refreshToken is non-empty; expiry is checked separately by
		// isExpireToken.
		return Check.isNotEmpty(refreshToken);
	}

}
