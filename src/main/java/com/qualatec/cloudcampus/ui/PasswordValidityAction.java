package com.qualatec.cloudcampus.ui;

import com.d.b.c.cr;

import rx.functions.Action1;

class PasswordValidityAction implements Action1<cr> {

  final LoginActivity activity;

  PasswordValidityAction(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(cr loginResult) {
    updatePasswordValidity(loginResult);
  }

  /**
   * True only when a() has 6 to 15 characters. For example, a length of 6 gives true, while 5 or
   * 16 give false.
   */
  public void updatePasswordValidity(cr loginResult) {
    activity.passwordNotEmpty = 16 > loginResult.a().length() && loginResult.a().length() >= 6;
  }
}
