/*
 * Listener the view binder attaches to the take button; after the debouncing base class filters
 * rapid repeat clicks, doClick hands the view to onClickTakeBtn.
 */
package com.qualatec.cloudcampus.module.homeworkCheck.homeworkDetail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TakeClickListener extends DebouncingOnClickListener {
  final HomeworkCheckDetailActivity$$ViewBinder binder;

  final HomeworkCheckDetailActivity activity;

  TakeClickListener(HomeworkCheckDetailActivity$$ViewBinder binder,
      HomeworkCheckDetailActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.onClickTakeBtn(view);
  }
}
