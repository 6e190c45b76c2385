/*
 * Connects the statistics detail activity to its layout. bind looks up the required list view by
 * its id and stores it in the target's mListView field, and unbind clears that field so the
 * activity drops the view.
 */
package com.qualatec.cloudcampus.module.feed.activities;

import android.view.View;

import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.R;

public class AmusementStatisticsDetailActivity$$ViewBinder<T extends AmusementStatisticsDetailActivity> implements ButterKnife.ViewBinder<T> {
  public AmusementStatisticsDetailActivity$$ViewBinder() {
    Class<Hack> hackClass = Hack.class;
  }

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with this description when the layout has no such id, so the list
    // must exist in the activity's layout.
    view = finder.findRequiredView(source, R.id.amusement_detail_list, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.amusement_detail_list, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
