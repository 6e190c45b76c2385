/*
 * Debounced click handler that ButterKnife's view binder attaches to the delete-preview screen's
 * back control. It forwards each click, with the clicked view, to the activity's back method.
 */
package com.qualatec.cloudcampus.ui.common.photo;

class DeleteActivityBackClickListener extends butterknife.internal.DebouncingOnClickListener {
  final PhotoPreviewWithDeleteActivity$$ViewBinder binder;
  final PhotoPreviewWithDeleteActivity activity;

  DeleteActivityBackClickListener(PhotoPreviewWithDeleteActivity$$ViewBinder binder, PhotoPreviewWithDeleteActivity activity) {
    super();
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(android.view.View view) {
    activity.back(view);
  }
}
