/*
 * Binds the single account-name input of a SettingAccountNameActivity: bind finds the required
 * view by id and casts it into mAccountNameInputView, and unbind sets that field back to null. No
 * listeners are attached here.
 */
package com.qualatec.cloudcampus.ui.me;

import android.view.View;

import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.R;

public class SettingAccountNameActivity$$ViewBinder<T extends com.qualatec.cloudcampus.ui.me.SettingAccountNameActivity> implements ButterKnife.ViewBinder<T> {

	public SettingAccountNameActivity$$ViewBinder() {
		Class<Hack> c = Hack.class;

	}

	@Override
	  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.edit_account_name, "field 'mAccountNameInputView'");
    target.mAccountNameInputView = finder.castView(view, R.id.edit_account_name, "field 'mAccountNameInputView'");

	}

	@Override
	  public void unbind(T target) {

    target.mAccountNameInputView = null;

	}
}
