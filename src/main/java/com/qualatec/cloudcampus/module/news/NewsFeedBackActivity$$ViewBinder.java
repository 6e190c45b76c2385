/*
 * Binds NewsFeedBackActivity's text field to the view with id news_feed_back_tv, casting it to the
 * field type and failing with the field name if the layout lacks that view. unbind clears the
 * field again.
 */
package com.qualatec.cloudcampus.module.news;

import android.view.View;

import butterknife.ButterKnife;

import com.qualatec.cloudcampus.R;

public class NewsFeedBackActivity$$ViewBinder<T extends NewsFeedBackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    target.mFeedBackView = finder.castView((View) finder.findRequiredView(source, R.id.news_feed_back_tv, "field 'mFeedBackView'"), R.id.news_feed_back_tv, "field 'mFeedBackView'");
  }

  @Override public void unbind(T target) {
    target.mFeedBackView = null;
  }
}
