/*
 * Rx action on text change events that ignores what the event holds and asks LoginActivity to
 * re-evaluate its login buttons, so every edit refreshes them.
 */
package com.qualatec.cloudcampus.ui;

import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;

import rx.functions.Action1;

class LoginStateAction implements Action1<TextViewTextChangeEvent> {

  final LoginActivity activity;

  LoginStateAction(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(TextViewTextChangeEvent loginEvent) {
    refreshLoginState(loginEvent);
  }

  public void refreshLoginState(TextViewTextChangeEvent loginEvent) {
    activity.updateLoginButtons();
  }
}
