/*
 * Looks up the required XListView in the point card layout and stores it on the activity, failing
 * if the id is missing; unbind nulls the field so the activity drops the view.
 */
package com.qualatec.cloudcampus.module.garden;

import android.view.View;

import butterknife.ButterKnife;

import com.qualatec.cloudcampus.R;

public class PointCardActivity$$ViewBinder<T extends PointCardActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_point_card, "field 'mXListView'");
    target.mXListView = finder.castView(view, R.id.list_point_card, "field 'mXListView'");
  }

  @Override public void unbind(T target) {
    target.mXListView = null;
  }
}
