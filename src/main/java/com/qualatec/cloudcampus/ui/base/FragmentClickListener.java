/*
 * ButterKnife click listener for TitleFragment views that forwards each click to the fragment's
 * onClick; the debouncing base class drops rapid repeat clicks.
 */
package com.qualatec.cloudcampus.ui.base;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FragmentClickListener extends DebouncingOnClickListener {
  final TitleFragment$$ViewBinder binder;
  final TitleFragment fragment;

  FragmentClickListener(TitleFragment$$ViewBinder binder, TitleFragment fragment) {
    this.binder = binder;
    this.fragment = fragment;
  }

  @Override public void doClick(View view) {
    fragment.onClick(view);
  }
}
