/*
 * ButterKnife binder for TopicAllActivity. bind looks up the required list_topic view in the
 * source and assigns it to mList_topic, and unbind sets that field back to null.
 */
package com.qualatec.cloudcampus.module.feed.activities;

import android.view.View;

import butterknife.ButterKnife;

import com.qualatec.cloudcampus.R;

public class TopicAllActivity$$ViewBinder<T extends TopicAllActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView fails with this field description when the layout has no list_topic view.
    target.mList_topic = finder.castView((View) finder.findRequiredView(source, R.id.list_topic, "field 'mList_topic'"), R.id.list_topic, "field 'mList_topic'");
  }

  @Override public void unbind(T target) {
    target.mList_topic = null;
  }
}
