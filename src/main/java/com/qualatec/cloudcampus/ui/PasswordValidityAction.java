/*
 * Rx action that sets LoginActivity.passwordNotEmpty on each password text change; it is true only
 * for lengths 6 through 15.
 */
package com.qualatec.cloudcampus.ui;

import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;

import rx.functions.Action1;

class PasswordValidityAction implements Action1<TextViewTextChangeEvent> {

  final LoginActivity activity;

  PasswordValidityAction(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(TextViewTextChangeEvent loginResult) {
    updatePasswordValidity(loginResult);
  }

  public void updatePasswordValidity(TextViewTextChangeEvent loginResult) {
    // Example: 5 characters give false, 6 give true, 15 give true and 16 give false.
    activity.passwordNotEmpty = 16 > loginResult.text().length() && loginResult.text().length() >= 6;
  }
}
