/*
 * Completes the login that LoginRetryListener starts. On success it reports the elapsed time,
 * closes the progress dialog, navigates on and reports success. On failure it passes the message
 * and code to the parent's shared handleLoginFailure.
 */
package com.qualatec.cloudcampus.ui;

import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.account.LoginCallback;

class AccountLoginCallback implements LoginCallback {

  final LoginRetryListener parent;

  AccountLoginCallback(LoginRetryListener parent) {
    this.parent = parent;
  }

  @Override public void onSuccess(boolean firstLogin) {
    // The elapsed time counts from the parent's startTime; for example, a start of 1000 and a
    // current time of 1850 give 850 ms.
    long cost = System.currentTimeMillis() - parent.startTime;
    ToastUtil.show("登录成功,耗时：" + cost + "ms," + AccountManager.getInstance().getUserInfo());
    com.qualatec.appframework.log.AppLogger.debug("login success, cost " + cost + "ms");
    parent.activity.dismissProgressDialog();
    parent.activity.navigateAfterLogin(firstLogin);

    parent.activity.reporter.reportSuccess();
  }

  @Override public void onFailure(String msgErr, int retCode) {
    parent.handleLoginFailure(msgErr,retCode);
  }
}
