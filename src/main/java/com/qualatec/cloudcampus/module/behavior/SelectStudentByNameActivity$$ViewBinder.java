/*
 * Binds the activity's view fields to views looked up by id in the inflated layout, and clears
 * them again. bind finds each required id, casts it to the field's declared type and stores it on
 * the target. The select-all area is not stored; it only gets a click listener built from this
 * binder and the target. unbind nulls the same eight fields that bind assigned and leaves the
 * listener in place.
 */
package com.qualatec.cloudcampus.module.behavior;

import android.view.View;

import butterknife.ButterKnife;

import com.qualatec.cloudcampus.R;

public class SelectStudentByNameActivity$$ViewBinder<T extends SelectStudentByNameActivity> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.behavior_student_list, "field 'mListView'");
		target.mListView = finder.castView(view, R.id.behavior_student_list, "field 'mListView'");
		view = finder.findRequiredView(source, R.id.button_select_all, "field 'mSelectAllButton'");
		target.mSelectAllButton = finder.castView(view, R.id.button_select_all, "field 'mSelectAllButton'");
		view = finder.findRequiredView(source, R.id.select_count, "field 'mSelectTextView'");
		target.mSelectTextView = finder.castView(view, R.id.select_count, "field 'mSelectTextView'");
		view = finder.findRequiredView(source, R.id.tv_behavior_choose_student, "field 'mTvPrompt'");
		target.mTvPrompt = finder.castView(view, R.id.tv_behavior_choose_student, "field 'mTvPrompt'");
		// mOperateView is declared as a plain View, so it is stored without the castView step the
		// other fields use.
		view = finder.findRequiredView(source, R.id.ll_registry_operate, "field 'mOperateView'");
		target.mOperateView = view;
		view = finder.findRequiredView(source, R.id.tv_top_tip_image, "field 'topTipImage'");
		target.topTipImage = finder.castView(view, R.id.tv_top_tip_image, "field 'topTipImage'");
		view = finder.findRequiredView(source, R.id.btn_behavior_flower, "field 'btn_flower'");
		target.btn_flower = finder.castView(view, R.id.btn_behavior_flower, "field 'btn_flower'");
		view = finder.findRequiredView(source, R.id.btn_behavior_anger, "field 'btn_anger'");
		target.btn_anger = finder.castView(view, R.id.btn_behavior_anger, "field 'btn_anger'");
		// The lookup is still required, so a layout without this id fails here rather than
		// silently losing the select-all click.
		view = finder.findRequiredView(source, R.id.select_all_area, "method 'onClickSeletAll'");
		view.setOnClickListener(new ByNameSelectAllClickListener(this,target));
	}

	@Override
	public void unbind(T target) {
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
