/*
 * Binds the six views that WebActivity marks with @Bind to its fields, and releases them again.
 * bind looks up each required view by its resource id in the given source, casts it and stores it
 * in the matching field of the target. unbind sets those same fields to null. bind must run before
 * the activity reads any of these fields, and unbind makes them unusable until the next bind.
 */
package com.qualatec.cloudcampus.jsbridge;

import android.view.View;

import butterknife.ButterKnife;

import com.qualatec.cloudcampus.R;

public class WebActivity$$ViewBinder<T extends WebActivity> implements ButterKnife.ViewBinder<T> {
    public WebActivity$$ViewBinder() {
  }

  /**
   * Each view goes through findRequiredView and then castView. The quoted field name is only
   * passed along for the finder's messages when a view is missing or has the wrong type.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.webview_container, "field 'mContainer'");
    target.mContainer = finder.castView(view, R.id.webview_container, "field 'mContainer'");
    view = finder.findRequiredView(source, R.id.webView, "field 'mWebView'");
    target.mWebView = finder.castView(view, R.id.webView, "field 'mWebView'");
    view = finder.findRequiredView(source, R.id.webview_error_view, "field 'mErrorView'");
    target.mErrorView = finder.castView(view, R.id.webview_error_view, "field 'mErrorView'");
    view = finder.findRequiredView(source, R.id.webview_retry_btn, "field 'retryBtn'");
    target.retryBtn = finder.castView(view, R.id.webview_retry_btn, "field 'retryBtn'");
    view = finder.findRequiredView(source, R.id.webview_error_wifi_icon, "field 'errorWifiIcon'");
    target.errorWifiIcon = finder.castView(view, R.id.webview_error_wifi_icon, "field 'errorWifiIcon'");
    view = finder.findRequiredView(source, R.id.webview_error_notice_text, "field 'errorNoticeText'");
    target.errorNoticeText = finder.castView(view, R.id.webview_error_notice_text, "field 'errorNoticeText'");
  }

  /**
   * Nulls every field that bind set, so the target no longer holds references to its views.
   */
  @Override public void unbind(T target) {
    target.mContainer = null;
    target.mWebView = null;
    target.mErrorView = null;
    target.retryBtn = null;
    target.errorWifiIcon = null;
    target.errorNoticeText = null;
  }
}
