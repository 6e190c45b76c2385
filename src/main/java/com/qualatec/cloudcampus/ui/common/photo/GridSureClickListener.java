/*
 * Debounced click handler from the grid activity's binder that forwards each click, with its view,
 * to the activity's sure method.
 */
package com.qualatec.cloudcampus.ui.common.photo;

class GridSureClickListener extends butterknife.internal.DebouncingOnClickListener {
  final PhotoSelectedGridActivity$$ViewBinder binder;
  final PhotoSelectedGridActivity activity;

  GridSureClickListener(PhotoSelectedGridActivity$$ViewBinder binder, PhotoSelectedGridActivity activity) {
    super();
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(android.view.View view) {
    activity.sure(view);
  }
}
