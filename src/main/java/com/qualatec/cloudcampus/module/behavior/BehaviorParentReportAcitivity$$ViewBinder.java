/*
 * Connects the report activity's view fields to views in its inflated layout and releases them
 * again. bind finds each required id through the ButterKnife Finder and casts where the field is
 * narrower than View. unbind sets the same five fields to null so the activity stops holding views
 * after teardown.
 */
package com.qualatec.cloudcampus.module.behavior;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.view.listview.XListView;

public class BehaviorParentReportAcitivity$$ViewBinder<T extends BehaviorParentReportAcitivity> implements ButterKnife.ViewBinder<T> {
  public BehaviorParentReportAcitivity$$ViewBinder() {
Class<Hack> hackClass = Hack.class;
  }

  @Override
  public void bind(final ButterKnife.Finder finder, T target, Object source) {
    // findRequiredView fails when the id is absent from the source, and the quoted field name is
    // used in that error message; castView then narrows the found View to XListView.
    target.mListview = (XListView) finder.castView((View) finder.findRequiredView(source, R.id.parents_behavior_list, "field 'mListview'"), R.id.parents_behavior_list, "field 'mListview'");
    target.empty_view = (View) finder.findRequiredView(source, R.id.empty_view_fl, "field 'empty_view'");
    target.headView = (View) finder.findRequiredView(source, R.id.behavior_headview, "field 'headView'");
    target.privilegeLayout = (RelativeLayout) finder.castView((View) finder.findRequiredView(source, R.id.empty_view_privilege, "field 'privilegeLayout'"), R.id.empty_view_privilege, "field 'privilegeLayout'");
    target.privilegeBtn = (Button) finder.castView((View) finder.findRequiredView(source, R.id.empty_view_privilege_btn, "field 'privilegeBtn'"), R.id.empty_view_privilege_btn, "field 'privilegeBtn'");
  }

  @Override
  public void unbind(T target) {
    // Clears exactly the fields assigned in bind, so a later access before a new bind sees null
    // rather than a stale view.
    target.mListview = null;
    target.empty_view = null;
    target.headView = null;
    target.privilegeLayout = null;
    target.privilegeBtn = null;
  }
}
