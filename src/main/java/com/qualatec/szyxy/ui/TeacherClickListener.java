/*
 * Debouncing click listener that the view binder puts on the teacher button; each accepted click
 * calls chooseTeacher on the bound activity.
 */
package com.qualatec.szyxy.ui;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TeacherClickListener extends DebouncingOnClickListener {
  final LoginActivity$$ViewBinder binder;
  final LoginActivity target;

  TeacherClickListener(LoginActivity$$ViewBinder binder, LoginActivity loginActivity) {
    this.binder = binder;
    this.target = loginActivity;
  }

  @Override
  public void doClick(View view) {
    this.target.chooseTeacher();
  }
}
