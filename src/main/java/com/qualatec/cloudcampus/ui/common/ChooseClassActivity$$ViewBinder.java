/*
 * Binds ChooseClassActivity's mListview to the view with id list_choose_class, and clears the
 * field again on unbind.
 */
package com.qualatec.cloudcampus.ui.common;

import android.view.View;

import butterknife.ButterKnife;

import com.qualatec.cloudcampus.R;

public class ChooseClassActivity$$ViewBinder<T extends com.qualatec.cloudcampus.ui.common.ChooseClassActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    // findRequiredView fails with the quoted field description if the layout lacks this id, so the
    // layout and the field must stay in step.
    target.mListview = finder.castView((View) finder.findRequiredView(source, R.id.list_choose_class, "field 'mListview'"), R.id.list_choose_class, "field 'mListview'");
  }

  @Override
  public void unbind(T target) {
    // Dropping the reference keeps the activity from holding the old list view after unbinding.
    target.mListview = null;
  }
}
