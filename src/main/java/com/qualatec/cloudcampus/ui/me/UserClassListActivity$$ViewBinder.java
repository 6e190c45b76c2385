/*
 * Binds UserClassListActivity's classList field to the list view with id user_class_list when bind
 * runs, and sets it back to null in unbind.
 */
package com.qualatec.cloudcampus.ui.me;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.R;

public class UserClassListActivity$$ViewBinder<T extends UserClassListActivity> implements ButterKnife.ViewBinder<T> {
  public UserClassListActivity$$ViewBinder() {
    Class<Hack> c = Hack.class;
  }

  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    // findRequiredView is used here, so the layout must contain this id.
    view = finder.findRequiredView(source, R.id.user_class_list, "field 'classList'");
    target.classList = finder.castView(view, R.id.user_class_list, "field 'classList'");
  }

  @Override public void unbind(T target) {
    target.classList = null;
  }
}
