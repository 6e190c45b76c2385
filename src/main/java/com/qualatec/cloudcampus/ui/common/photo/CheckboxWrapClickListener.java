/*
 * Forwards each click that DebouncingOnClickListener lets through to the photo pager activity's
 * checkboxWrapClick, so quick repeated taps on the checkbox wrapper reach the activity only once.
 */
package com.qualatec.cloudcampus.ui.common.photo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CheckboxWrapClickListener extends DebouncingOnClickListener {
  final PhotoSelectedPagerActivity$$ViewBinder viewBinder;

  final PhotoSelectedPagerActivity activity;

  CheckboxWrapClickListener(PhotoSelectedPagerActivity$$ViewBinder viewBinder,
      PhotoSelectedPagerActivity activity) {
    this.viewBinder = viewBinder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.checkboxWrapClick(view);
  }
}
