/*
 * Wires the helper screen's button to the activity's onClick. bind finds the required view with id
 * button and gives it a DebouncingOnClickListener that forwards each accepted click. unbind has
 * nothing to clear, because no view field is stored.
 */
package com.qualatec.cloudcampus.module.feed.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.R;

public class FirstCollectFeedHelperActivity$$ViewBinder<T extends FirstCollectFeedHelperActivity> implements ButterKnife.ViewBinder<T> {
  public FirstCollectFeedHelperActivity$$ViewBinder() {
    Class<Hack> hackClass = Hack.class;
  }

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.button, "method 'onClick'");
    // The debouncing listener ignores quick repeat clicks, so a double tap does not call onClick
    // twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View clicked
        ) {
          target.onClick(clicked);
        }
      });
  }

  @Override public void unbind(T target) {
  }
}
