/*
 * Binds ScoreActivity's list and empty-state views from its layout by resource ID, and clears both
 * fields again on unbind.
 */
package com.qualatec.cloudcampus.module.score;

import android.view.View;

import butterknife.ButterKnife;

import com.qualatec.cloudcampus.R;

public class ScoreActivity$$ViewBinder<T extends ScoreActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the ID is absent from the layout, naming the field in its
    // message.
    view = finder.findRequiredView(source, R.id.list_score, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.list_score, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.ll_behavior_isEmpty, "field 'mContainer'");
    target.mContainer = view;
  }

  @Override public void unbind(T target) {
    target.mListView = null;
    target.mContainer = null;
  }
}
