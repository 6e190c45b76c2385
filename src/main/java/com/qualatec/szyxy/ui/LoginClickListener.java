/*
 * Debouncing click listener that the view binder puts on the login button; each accepted click
 * calls requestLogin on the bound activity.
 */
package com.qualatec.szyxy.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class LoginClickListener extends DebouncingOnClickListener {
  final LoginActivity$$ViewBinder binder;
  final LoginActivity target;

  LoginClickListener(LoginActivity$$ViewBinder binder, LoginActivity loginActivity) {
    this.binder = binder;
    this.target = loginActivity;
  }

  @Override
  public void doClick(View view) {
    this.target.requestLogin();
  }
}
