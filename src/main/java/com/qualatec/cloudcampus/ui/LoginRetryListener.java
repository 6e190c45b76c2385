/*
 * Handles the result of the TWLoginManager step. On success it takes the once token from the
 * current login info and starts the account login with an AccountLoginCallback. That callback
 * reads this object's activity and start time and sends its failures back here. Both failure paths
 * end in handleLoginFailure.
 */
package com.qualatec.cloudcampus.ui;

import android.view.View;

import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.appframework.util.DialogUtils;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.util.ResourceUtils;
import com.qualatec.twlogin.ITWLoginListener;
import com.qualatec.twlogin.LoginInfo;
import com.qualatec.twlogin.TWLoginManager;

class LoginRetryListener implements ITWLoginListener {

  final LoginActivity activity;

  final long startTime;

  final String accountName;

  LoginRetryListener(LoginActivity activity, long startTime, String accountName) {
    this.activity = activity;
    this.startTime = startTime;
    this.accountName = accountName;
  }

  @Override public void onSuccess(Object obj) {
    LoginInfo info = TWLoginManager.getCurrentLoginInfo();
    // Only the account name and the once token are passed on; the other three credentials are
    // empty strings.
    AccountManager.getInstance().login(new AccountLoginCallback(this),
        accountName,
        "",
        "",
        "",
        info.onceToken);
  }

  @Override public void onFailure(int retCode, String msg) {
    handleLoginFailure(msg,retCode);
  }

  final void handleLoginFailure(String errMsg, int code) {
		activity.dismissProgressDialog();

    // Codes 1 and 2 reveal the validation code row, and code 10 clears the password field.
    if (code == 1 || code == 2) {
      // 需要显示验证码
      activity.mValidateLayout.setVisibility(View.VISIBLE);
    }

    if (code == 10){
      activity.mEtPassword.setText("");
    }

    // The picture is fetched again whenever the row is visible, even if an earlier failure
    // revealed it: code 1 followed later by code 10 still loads a new picture.
    if (activity.mValidateLayout.getVisibility() == View.VISIBLE) {  // 现在在显示验证码
      activity.mValidateCodeImgView.setImageBitmap(TWLoginManager.getValidatePic());
    }

		String error = errMsg.equals("") ? ResourceUtils.getString(R.string.error_account_permission) : errMsg;
		DialogUtils.showDialog(activity, null, error);
		ToastUtil.show(error + ": " + code);
	}
}
