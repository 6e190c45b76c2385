/*
 * Login result handler for LoginActivity. On success it shows the elapsed time, closes the
 * progress dialog, navigates on and reports success. On failure it shows the error in a dialog and
 * in a toast with the code.
 */
package com.qualatec.cloudcampus.ui;

import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.appframework.util.DialogUtils;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.account.LoginCallback;
import com.qualatec.cloudcampus.util.ResourceUtils;

class LoginResultCallback implements LoginCallback {

  final LoginActivity activity;

  final long startTime;

  LoginResultCallback(LoginActivity activity, long startTime) {
    this.activity = activity;
    this.startTime = startTime;
  }

  @Override
  public void onSuccess(boolean firstLogin) {
    long cost = System.currentTimeMillis() - startTime;
    ToastUtil.show("登录成功,耗时：" + cost + "ms," + AccountManager.getInstance().getUserInfo());
    com.qualatec.appframework.log.AppLogger.debug("login success, cost " + cost + "ms");
    activity.dismissProgressDialog();
    activity.navigateAfterLogin(firstLogin);

    activity.reporter.reportSuccess();
  }

  @Override
  public void onFailure(String errMsg, int code) {
    // The password is cleared before anything else, so every retry starts from an empty password
    // field.
    activity.mEtPassword.setText("");
    activity.dismissProgressDialog();
    // An empty message falls back to the account-permission string; errMsg must not be null,
    // because equals is called on it.
    String error = errMsg.equals("") ? ResourceUtils.getString(R.string.error_account_permission) : errMsg;
    DialogUtils.showDialog(activity, null, error);
    ToastUtil.show(error + ": " + code);
  }
}
