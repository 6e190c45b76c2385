/*
 * Connects LoginActivity's three buttons to its fields and click handlers. bind looks up each
 * required view by id, casts it into the matching field and installs a debouncing listener that
 * calls chooseTeacher, chooseParent or requestLogin. unbind clears the fields again. Each listener
 * receives both this binder and the target activity.
 */
package com.qualatec.szyxy.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.qualatec.szyxy.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.btn_teacher, "field 'btnTeacher' and method 'chooseTeacher'");
    target.btnTeacher = finder.castView(view, R.id.btn_teacher, "field 'btnTeacher'");
    view.setOnClickListener(new TeacherClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.btn_parent, "field 'btnParent' and method 'chooseParent'");
    target.btnParent = finder.castView(view, R.id.btn_parent, "field 'btnParent'");
    view.setOnClickListener(new ParentClickListener(this, target));
    view = (View) finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'requestLogin'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    view.setOnClickListener(new LoginClickListener(this, target));
  }

  /**
   * Only the field references are cleared here; the click listeners set in bind stay on the views.
   */
  @Override
  public void unbind(T target) {
    target.btnTeacher = null;
    target.btnParent = null;
    target.btnLogin = null;
  }
}
