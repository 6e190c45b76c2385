/*
 * Debounced click handler from the grid activity's binder that forwards each click, with its view,
 * to the activity's switchFolder method.
 */
package com.qualatec.cloudcampus.ui.common.photo;

class GridSwitchFolderClickListener extends butterknife.internal.DebouncingOnClickListener {
  final PhotoSelectedGridActivity$$ViewBinder binder;
  final PhotoSelectedGridActivity activity;

  GridSwitchFolderClickListener(PhotoSelectedGridActivity$$ViewBinder binder, PhotoSelectedGridActivity activity) {
    super();
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(android.view.View view) {
    activity.switchFolder(view);
  }
}
