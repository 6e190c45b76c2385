/*
 * Binds SelectStudentBySeatActivity's view fields to their views by resource id and wires the
 * select-all area to onClickSeletAll. bind looks up each required view in the source and casts it
 * to the field's type. unbind sets the same fields back to null.
 */
package com.qualatec.cloudcampus.module.behavior;

import android.view.View;

import com.qualatec.cloudcampus.R;

public class SelectStudentBySeatActivity$$ViewBinder<T extends com.qualatec.cloudcampus.module.behavior.SelectStudentBySeatActivity> implements butterknife.ButterKnife.ViewBinder<T> {
  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted field description when the layout lacks the id, so
    // every id bound here has to exist in the activity's layout.
    target.mListView = finder.castView((View) finder.findRequiredView(source, R.id.behavior_student_list, "field 'mListView'"), R.id.behavior_student_list, "field 'mListView'");
    target.mSelectAllButton = finder.castView((View) finder.findRequiredView(source, R.id.button_select_all, "field 'mSelectAllButton'"), R.id.button_select_all, "field 'mSelectAllButton'");
    target.mSelectTextView = finder.castView((View) finder.findRequiredView(source, R.id.select_count, "field 'mSelectTextView'"), R.id.select_count, "field 'mSelectTextView'");
    target.mTvPrompt = finder.castView((View) finder.findRequiredView(source, R.id.tv_behavior_choose_student, "field 'mTvPrompt'"), R.id.tv_behavior_choose_student, "field 'mTvPrompt'");
    // mOperateView is declared as a plain View, so it needs no castView.
    target.mOperateView = (View) finder.findRequiredView(source, R.id.ll_registry_operate, "field 'mOperateView'");
    target.topTipImage = finder.castView((View) finder.findRequiredView(source, R.id.tv_top_tip_image, "field 'topTipImage'"), R.id.tv_top_tip_image, "field 'topTipImage'");
    target.btn_flower = finder.castView((View) finder.findRequiredView(source, R.id.btn_behavior_flower, "field 'btn_flower'"), R.id.btn_behavior_flower, "field 'btn_flower'");
    target.btn_anger = finder.castView((View) finder.findRequiredView(source, R.id.btn_behavior_anger, "field 'btn_anger'"), R.id.btn_behavior_anger, "field 'btn_anger'");
    View view1;
    view1 = (View) finder.findRequiredView(source, R.id.select_all_area, "method 'onClickSeletAll'");
    // The listener is held by the view rather than by a field, so unbind below leaves it attached.
    view1.setOnClickListener(new SelectAllClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mListView = null;
    target.mSelectAllButton = null;
    target.mSelectTextView = null;
    target.mTvPrompt = null;
    target.mOperateView = null;
    target.topTipImage = null;
    target.btn_flower = null;
    target.btn_anger = null;
  }
}
