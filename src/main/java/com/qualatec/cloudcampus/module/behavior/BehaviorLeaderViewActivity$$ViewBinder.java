/*
 * Binds the leader list and its empty view to BehaviorLeaderViewActivity's fields by resource id,
 * casting each to its widget type; unbind nulls them so the activity stops holding the views. The
 * quoted field names only label Butter Knife's error when a required view is absent.
 */
package com.qualatec.cloudcampus.module.behavior;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.qualatec.cloudcampus.R;

public class BehaviorLeaderViewActivity$$ViewBinder<T extends com.qualatec.cloudcampus.module.behavior.BehaviorLeaderViewActivity>implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.behavior_leader_list, "field 'mListView'");
    target.mListView = (ListView) finder.castView(view, R.id.behavior_leader_list, "field 'mListView'");
    view = finder.findRequiredView(source, R.id.empty_view_leader, "field 'empty_view'");
    target.empty_view = (FrameLayout) finder.castView(view, R.id.empty_view_leader, "field 'empty_view'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
    target.empty_view = null;
  }
}
