/*
 * Debounced click handler held by the delete-preview binder. It forwards each click to the
 * activity's delete method, passing the clicked view through unchanged.
 */
package com.qualatec.cloudcampus.ui.common.photo;

class DeleteActivityDeleteClickListener extends butterknife.internal.DebouncingOnClickListener {
  final PhotoPreviewWithDeleteActivity$$ViewBinder binder;
  final PhotoPreviewWithDeleteActivity activity;

  DeleteActivityDeleteClickListener(PhotoPreviewWithDeleteActivity$$ViewBinder binder, PhotoPreviewWithDeleteActivity activity) {
    super();
    this.binder = binder;
    this.activity = activity;
  }

  @Override public void doClick(android.view.View view) {
    activity.delete(view);
  }
}
