/*
 * Finds the about screen's web view, retry text and empty-state layout by resource id and stores
 * each in the matching activity field. unbind clears the fields again. findRequiredView throws
 * when an id is absent from the inflated layout, so every field is set once bind returns.
 */
package com.qualatec.cloudcampus.ui.me;

import android.view.View;

import butterknife.ButterKnife;

import com.qualatec.cloudcampus.R;

public class AboutActivity$$ViewBinder<T extends AboutActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webview, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.veb_view_retry_tv, "field 'retryBtn'");
    target.retryBtn = finder.castView(view, R.id.veb_view_retry_tv, "field 'retryBtn'");
    view = finder.findRequiredView(source, R.id.empty_view_fl, "field 'emptyLayout'");
    target.emptyLayout = finder.castView(view, R.id.empty_view_fl, "field 'emptyLayout'");
  }

  @Override
  public void unbind(T target) {
    // After this, the activity's view fields are null, so any code that runs later must not use
    // them.
    target.mWebView = null;
    target.retryBtn = null;
    target.emptyLayout = null;
  }
}
