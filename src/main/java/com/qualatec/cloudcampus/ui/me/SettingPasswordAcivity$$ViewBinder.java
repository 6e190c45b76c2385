/*
 * Connects SettingPasswordAcivity to its layout. bind looks up each required view by id and stores
 * the cast view in the activity's field. For the show-password icon and the confirm button it also
 * sets the named listener classes, each built with this binder and the activity. unbind nulls all
 * four fields.
 */
package com.qualatec.cloudcampus.ui.me;

import android.view.View;

import butterknife.ButterKnife;

import com.qualatec.cloudcampus.R;

/**
 * Binds the password fields, the show-password icon and the confirm button; the clicks go through
 * SettingPasswordShowClickListener and SettingPasswordSureClickListener.
 */
public class SettingPasswordAcivity$$ViewBinder<T extends SettingPasswordAcivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_old_pwd, "field 'mOldPwdView'");
    target.mOldPwdView = finder.castView(view, R.id.edit_old_pwd, "field 'mOldPwdView'");
    view = finder.findRequiredView(source, R.id.edit_new_pwd, "field 'mNewPwdView'");
    target.mNewPwdView = finder.castView(view, R.id.edit_new_pwd, "field 'mNewPwdView'");
    // One lookup feeds both the field and the listener, so the icon stored in mSeePwdView is the
    // same view that gets the click.
    view = finder.findRequiredView(source, R.id.img_show_pwd, "field 'mSeePwdView' and method 'showPassword'");
    target.mSeePwdView = finder.castView(view, R.id.img_show_pwd, "field 'mSeePwdView'");
    view.setOnClickListener(new SettingPasswordShowClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_sure_pwd, "field 'mSureBtn' and method 'surePassword'");
    // The confirm button is stored before its listener is set, using the same lookup.
    target.mSureBtn = finder.castView(view, R.id.btn_sure_pwd, "field 'mSureBtn'");
    view.setOnClickListener(new SettingPasswordSureClickListener(this, target));
  }

  @Override public void unbind(T target) {
    target.mOldPwdView = null;
    target.mNewPwdView = null;
    target.mSeePwdView = null;
    target.mSureBtn = null;
  }
}
