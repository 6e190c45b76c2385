/*
 * Connects the amusement detail activity to its layout. bind finds the required view with id
 * amusement_detail_list and stores it, cast, in detailXList, and unbind sets that field back to
 * null.
 */
package com.qualatec.cloudcampus.module.feed.activities;

import android.view.View;

import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.R;

public class ClassAmusementDetailActivity$$ViewBinder<T extends ClassAmusementDetailActivity> implements ButterKnife.ViewBinder<T> {
  public ClassAmusementDetailActivity$$ViewBinder() {
    Class<Hack> hackClass = Hack.class;
  }

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.amusement_detail_list, "field 'detailXList'");
    target.detailXList = finder.castView(view, R.id.amusement_detail_list, "field 'detailXList'");
  }

  @Override public void unbind(T target) {
    target.detailXList = null;
  }
}
