package com.qualatec.cloudcampus.ui;

import com.d.b.c.cr;

import rx.functions.Action1;

class LoginStateAction implements Action1<cr> {

  final LoginActivity activity;

  LoginStateAction(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(cr loginEvent) {
    refreshLoginState(loginEvent);
  }

  /**
   * The event's contents are ignored. Any emission just recomputes the login buttons.
   */
  public void refreshLoginState(cr loginEvent) {
    activity.updateLoginButtons();
  }
}
