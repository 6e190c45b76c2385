/*
 * Rx action on username text changes that records whether the username has any characters and
 * wipes a non-empty password. Because of this, a typed password never stays paired with a username
 * that was edited.
 */
package com.qualatec.cloudcampus.ui;

import android.text.TextUtils;

import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;

import rx.functions.Action1;

class UsernameChangeAction implements Action1<TextViewTextChangeEvent> {

  final LoginActivity activity;

  UsernameChangeAction(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(TextViewTextChangeEvent loginResult) {
    updateUsernameState(loginResult);
  }

  public void updateUsernameState(TextViewTextChangeEvent loginResult) {
    activity.usernameNotEmpty = loginResult.text().length() > 0;
    if (!TextUtils.isEmpty(activity.mEtPassword.getText().toString())) {
      activity.mEtPassword.setText("");
    }
  }
}
