/*
 * ButterKnife click handler that sends a click to LoginActivity.register; the debouncing base
 * class drops taps that repeat in quick succession.
 */
package com.qualatec.cloudcampus.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class RegisterClickListener extends DebouncingOnClickListener {

  final LoginActivity$$ViewBinder binder;

  final LoginActivity activity;

  RegisterClickListener(LoginActivity$$ViewBinder binder, LoginActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.register(view);
  }
}
