/*
 * Generated Butter Knife binder that finds the list view by R.id.list and assigns it to the
 * activity's listview field, then clears that field again on unbind.
 */
package com.qualatec.cloudcampus.module.chat.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.qualatec.cloudcampus.R;

// Generated code from Butter Knife. Do not modify!
public class ChatListActivity$$ViewBinder<T extends com.qualatec.cloudcampus.module.chat.ui.ChatListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the layout lacks this id, so the layout must contain it.
    view = finder.findRequiredView(source, R.id.list, "field 'listview'");
    target.listview = finder.castView(view, R.id.list, "field 'listview'");
  }

  @Override public void unbind(T target) {
    target.listview = null;
  }
}
