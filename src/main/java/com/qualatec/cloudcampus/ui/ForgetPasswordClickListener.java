/*
 * ButterKnife click handler that forwards a click to LoginActivity.forgetPassword; its debouncing
 * base class drops further clicks that arrive in quick succession.
 */
package com.qualatec.cloudcampus.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class ForgetPasswordClickListener extends DebouncingOnClickListener {

  final LoginActivity$$ViewBinder binder;

  final LoginActivity activity;

  ForgetPasswordClickListener(LoginActivity$$ViewBinder binder, LoginActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.forgetPassword(view);
  }
}
