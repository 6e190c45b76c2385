/*
 * Binds ChooseTeacherActivity's pager, tab strip and prompt text to their layout ids on bind, and
 * nulls all three on unbind.
 */
package com.qualatec.cloudcampus.ui.common;

import android.view.View;

import butterknife.ButterKnife;

import com.qualatec.cloudcampus.R;

public class ChooseTeacherActivity$$ViewBinder<T extends com.qualatec.cloudcampus.ui.common.ChooseTeacherActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // Each lookup fails with the quoted field description if the id is absent, and castView fails
    // if the found view does not fit the field's type.
    target.mPager = finder.castView((View) finder.findRequiredView(source, R.id.pager_choose_contact, "field 'mPager'"), R.id.pager_choose_contact, "field 'mPager'");
    target.mPagerTab = finder.castView((View) finder.findRequiredView(source, R.id.tabs_choose_contact, "field 'mPagerTab'"), R.id.tabs_choose_contact, "field 'mPagerTab'");
    target.mTv_prompt = finder.castView((View) finder.findRequiredView(source, R.id.tv_choose_contact_prompt, "field 'mTv_prompt'"), R.id.tv_choose_contact_prompt, "field 'mTv_prompt'");
  }

  @Override
  public void unbind(T target) {
    // Clearing the references keeps the activity from holding its views after unbinding.
    target.mPager = null;
    target.mPagerTab = null;
    target.mTv_prompt = null;
  }
}
