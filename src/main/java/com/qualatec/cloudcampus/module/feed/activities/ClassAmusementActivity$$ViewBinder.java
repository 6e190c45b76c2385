/*
 * Connects the class amusement list activity to its layout. bind finds the required view with id
 * class_activity_list and casts it into mXListView, and unbind sets that field back to null.
 */
package com.qualatec.cloudcampus.module.feed.activities;

import android.view.View;

import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.R;

public class ClassAmusementActivity$$ViewBinder<T extends ClassAmusementActivity> implements ButterKnife.ViewBinder<T> {
  public ClassAmusementActivity$$ViewBinder() {
    Class<Hack> hackClass = Hack.class;
  }

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.class_activity_list, "field 'mXListView'");
    target.mXListView = finder.castView(view, R.id.class_activity_list, "field 'mXListView'");
  }

  @Override public void unbind(T target) {
    target.mXListView = null;
  }
}
