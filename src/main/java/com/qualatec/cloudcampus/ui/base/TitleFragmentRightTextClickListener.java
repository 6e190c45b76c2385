/*
 * Links the title fragment's right text to the fragment's onClick, with the binder and the
 * fragment fixed at construction.
 */
package com.qualatec.cloudcampus.ui.base;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Butter Knife's debouncing base drops further clicks until the main thread has run once after the
 * last one.
 */
class TitleFragmentRightTextClickListener extends DebouncingOnClickListener {
  final TitleFragment$$ViewBinder binder;
  /**
   * The fragment that handles the click. The listener keeps it for as long as the listener itself
   * is referenced.
   */
  final TitleFragment fragment;

    TitleFragmentRightTextClickListener(TitleFragment$$ViewBinder binder, TitleFragment fragment) {
      this.binder = binder;
      this.fragment = fragment;
    }

    @Override
    public void doClick(View view) {
      // Every debounced click is forwarded to the fragment's onClick.
      fragment.onClick(view);
    }
  }
