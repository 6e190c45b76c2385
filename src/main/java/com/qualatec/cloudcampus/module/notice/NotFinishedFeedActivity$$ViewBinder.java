/*
 * Binds the base_listview view of a NotFinishedFeedActivity into its mListView field and clears
 * that field again on unbind. The view is required, so a layout without it fails at bind time, and
 * the quoted field name appears in the error message.
 */
package com.qualatec.cloudcampus.module.notice;

import android.view.View;

import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.R;

public class NotFinishedFeedActivity$$ViewBinder<T extends com.qualatec.cloudcampus.module.notice.NotFinishedFeedActivity> implements ButterKnife.ViewBinder<T> {
  public NotFinishedFeedActivity$$ViewBinder() {
    Class<Hack> c = Hack.class;
  }

  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.base_listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.base_listview, "field 'mListView'");
  }

  @Override
  public void unbind(T target) {
    target.mListView = null;
  }
}
