/*
 * Callback pair receiving either a result object or an error code with description.
 */
package com.qualatec.twlogin;

public interface ITWLoginListener
{
	/**
	 * 登录、注销、注册成功的回调
	 */
	void onSuccess(Object result);

	/**
	 * 登录、注销、注册错误的回调
	 */
	void onFailure(int errorCode, String errorDesc);
}
