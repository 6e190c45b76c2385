/*
 * Rx action that logs in again with the stored account name, token and refresh token, passing an
 * empty password; the emitted Long is not used.
 */
package com.qualatec.cloudcampus.ui;

import rx.functions.Action1;

class AutoLoginAction implements Action1<Long> {

  final LoginActivity activity;

  AutoLoginAction(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Long aLong) {
    autoLogin(aLong);
  }

  public void autoLogin(Long aLong) {
    activity.loginAccount(activity.currentLoginInfo.accountName,
            "",
            activity.currentLoginInfo.token,
            activity.currentLoginInfo.refreshToken);
  }
}
