/*
 * Binds the three views that NewsCommentListActivity's fields use, looking each up by id in the
 * given source and casting it to the field's declared type. unbind clears the same fields again.
 */
package com.qualatec.cloudcampus.module.news;

import android.view.View;

import butterknife.ButterKnife;

import com.qualatec.cloudcampus.R;

public class NewsCommentListActivity$$ViewBinder<T extends NewsCommentListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted field name when the layout has no view with this id.
    target.mViewPager = finder.castView((View) finder.findRequiredView(source, R.id.news_view_pager, "field 'mViewPager'"), R.id.news_view_pager, "field 'mViewPager'");
    target.mPageTab = finder.castView((View) finder.findRequiredView(source, R.id.news_comment_indicator, "field 'mPageTab'"), R.id.news_comment_indicator, "field 'mPageTab'");
    target.mInputBarLayout = finder.castView((View) finder.findRequiredView(source, R.id.item_news_comment_input, "field 'mInputBarLayout'"), R.id.item_news_comment_input, "field 'mInputBarLayout'");
  }

  @Override public void unbind(T target) {
    target.mViewPager = null;
    target.mPageTab = null;
    target.mInputBarLayout = null;
  }
}
