/*
 * Binds MainActivity's view pager and tab indicator to the views with the given ids in the source,
 * and clears both references on unbind. findRequiredView fails with the quoted field name when an
 * id is not found.
 */
package com.qualatec.cloudcampus.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.qualatec.cloudcampus.R;

public class MainActivity$$ViewBinder<T extends MainActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vPager_activityMain_content, "field 'mViewPager'");
    target.mViewPager = finder.castView(view, R.id.vPager_activityMain_content, "field 'mViewPager'");
    view = finder.findRequiredView(source, R.id.indicator, "field 'mIndicator'");
    target.mIndicator = finder.castView(view, R.id.indicator, "field 'mIndicator'");
  }

  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.mIndicator = null;
  }
}
