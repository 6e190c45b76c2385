/*
 * Wires SettingRealNameActivity. The name field and the button are stored in the activity, and the
 * button's click goes to a listener built with this binder and the target. unbind clears both
 * fields.
 */
package com.qualatec.cloudcampus.ui.me;

import android.view.View;

import butterknife.ButterKnife;

import com.qualatec.cloudcampus.R;

/**
 * Binds the name field and its button; the click goes through SettingRealNameClickListener.
 */
public class SettingRealNameActivity$$ViewBinder<T extends SettingRealNameActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_real_name, "field 'mRealNameView'");
    target.mRealNameView = finder.castView(view, R.id.edit_real_name, "field 'mRealNameView'");
    view = finder.findRequiredView(source, R.id.btn_real_name, "field 'mButton' and method 'setRealName'");
    target.mButton = finder.castView(view, R.id.btn_real_name, "field 'mButton'");
    // The listener is set on the same view that was just stored in mButton.
    view.setOnClickListener(new SettingRealNameClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mRealNameView = null;
    target.mButton = null;
  }
}
