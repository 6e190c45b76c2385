/*
 * Debounced click handler from the pager activity's binder that forwards each click, with its
 * view, to the activity's back method.
 */
package com.qualatec.cloudcampus.ui.common.photo;

class PagerBackClickListener extends butterknife.internal.DebouncingOnClickListener {
  final PhotoSelectedPagerActivity$$ViewBinder binder;
  final PhotoSelectedPagerActivity activity;

  PagerBackClickListener(PhotoSelectedPagerActivity$$ViewBinder binder, PhotoSelectedPagerActivity activity) {
    super();
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(android.view.View view) {
    activity.back(view);
  }
}
