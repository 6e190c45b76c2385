/*
 * Connects BehaviorTeacherCheckActivity fields to views in its layout. bind looks up each required
 * view by id and stores it in the matching field, casting the list view to
 * AnimatedExpandableListView. It also attaches a click listener to the register text. unbind
 * clears the three fields so the activity no longer holds those views.
 */
package com.qualatec.cloudcampus.module.behavior;

import android.view.View;

import butterknife.ButterKnife;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.view.AnimatedExpandableListView;

public class BehaviorTeacherCheckActivity$$ViewBinder<T extends BehaviorTeacherCheckActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.teacher_behavior_list, "field 'mlistview'");
    target.mlistview = finder.<AnimatedExpandableListView>castView(view, R.id.teacher_behavior_list, "field 'mlistview'");
    view = finder.findRequiredView(source, R.id.empty_view_fl, "field 'empty_view'");
    target.empty_view = view;
    view = finder.findRequiredView(source, R.id.behavior_headview, "field 'headView'");
    target.headView = view;
    view = finder.findRequiredView(source, R.id.register_text, "method 'registerClick'");
    // The listener gets both this binder and the target activity.
    view.setOnClickListener(new TeacherCheckClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mlistview = null;
    target.empty_view = null;
    target.headView = null;
  }
}
