/*
 * Connects SwitchUserActivity to its layout: it stores the ListView found by id switch_user_list
 * in mUserList and clears it in unbind.
 */
package com.qualatec.cloudcampus.ui.me;

import android.view.View;

import butterknife.ButterKnife;

import com.qualatec.cloudcampus.R;

/**
 * Binds the user list of the switch-user screen, in ButterKnife's generated form.
 */
public class SwitchUserActivity$$ViewBinder<T extends SwitchUserActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.switch_user_list, "field 'mUserList'");
    target.mUserList = finder.castView(view, R.id.switch_user_list, "field 'mUserList'");
  }

  @Override public void unbind(T target) {
    target.mUserList = null;
  }
}
