/*
 * Wires CommonSetActivity to its layout. bind looks up each view by id, casts the text views and
 * stores the version row as a plain View. It then attaches debounced click listeners that call
 * installUpdate and clearCache on the activity. unbind drops the three stored views; the listeners
 * stay on their views.
 */
package com.qualatec.cloudcampus.ui.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qualatec.cloudcampus.R;

/**
 * Binds the cache and version rows of the common settings and their clicks, in ButterKnife's
 * generated form.
 */
public class CommonSetActivity$$ViewBinder<T extends CommonSetActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.common_set_cache_size, "field 'mCachesize'");
    target.mCachesize = finder.castView(view, R.id.common_set_cache_size, "field 'mCachesize'");
    // One lookup serves both the field and the click, so the row stored in mVersionLayout is the
    // same view that gets the installUpdate listener.
    view = finder.findRequiredView(source, R.id.common_set_version, "field 'mVersionLayout' and method 'installUpdate'");
    target.mVersionLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.installUpdate(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.common_set_version_name, "field 'mVersionName'");
    target.mVersionName = finder.castView(view, R.id.common_set_version_name, "field 'mVersionName'");
    // The cache row is not stored and only gets the clearCache listener; the size text is a
    // separate view.
    view = finder.findRequiredView(source, R.id.common_set_cache, "method 'clearCache'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clearCache(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    target.mCachesize = null;
    target.mVersionLayout = null;
    target.mVersionName = null;
  }
}
