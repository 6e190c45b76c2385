/*
 * Binds LoginActivity's layout views to its fields and attaches click handlers by resource id.
 * Each findRequiredView fails with an error naming the described field or method when its id is
 * missing, so every id here must exist under source. unbind later drops the field references.
 */
package com.qualatec.cloudcampus.ui;

import android.view.View;

import butterknife.ButterKnife;

import com.qualatec.cloudcampus.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string only feeds that failure message. It names both the field and the
    // click method bound from this one view.
    view = finder.findRequiredView(source, R.id.tv_login_forget, "field 'mTvForget' and method 'forgetPassword'");
    target.mTvForget = finder.castView(view, R.id.tv_login_forget, "field 'mTvForget'");
    // The listener is built with both this binder and the target activity.
    view.setOnClickListener(new ForgetPasswordClickListener(this, target));
    view = finder.findRequiredView(source, R.id.btn_login, "field 'mBtnLogin' and method 'login'");
    target.mBtnLogin = finder.castView(view, R.id.btn_login, "field 'mBtnLogin'");
    view.setOnClickListener(new LoginClickListener(this, target));
    target.mEtUsername = finder.castView(finder.findRequiredView(source, R.id.edit_login_username, "field 'mEtUsername'"), R.id.edit_login_username, "field 'mEtUsername'");
    target.mEtPassword = finder.castView(finder.findRequiredView(source, R.id.edit_login_password, "field 'mEtPassword'"), R.id.edit_login_password, "field 'mEtPassword'");
    // mValidateLayout and mBtn_Clear are declared as plain View, so no castView step is needed.
    target.mValidateLayout = (View) finder.findRequiredView(source, R.id.login_validate_layout, "field 'mValidateLayout'");
    target.mEtValidateCode = finder.castView(finder.findRequiredView(source, R.id.edit_login_validate, "field 'mEtValidateCode'"), R.id.edit_login_validate, "field 'mEtValidateCode'");
    target.mValidateCodeImgView = finder.castView(finder.findRequiredView(source, R.id.img_validateCode, "field 'mValidateCodeImgView'"), R.id.img_validateCode, "field 'mValidateCodeImgView'");
    target.mBtn_Clear = (View) finder.findRequiredView(source, R.id.rl_imgButton_clear, "field 'mBtn_Clear'");
    target.mAvatarViewPager = finder.castView(finder.findRequiredView(source, R.id.login_avatar_view_pager, "field 'mAvatarViewPager'"), R.id.login_avatar_view_pager, "field 'mAvatarViewPager'");
    target.rightArrowView = finder.castView(finder.findRequiredView(source, R.id.login_avatar_right_arrow, "field 'rightArrowView'"), R.id.login_avatar_right_arrow, "field 'rightArrowView'");
    target.leftArrowView = finder.castView(finder.findRequiredView(source, R.id.login_avatar_left_arrow, "field 'leftArrowView'"), R.id.login_avatar_left_arrow, "field 'leftArrowView'");
    // tv_login_register and tv_login_join only get click listeners. No field holds them, so unbind
    // has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.tv_login_register, "method 'register'");
    view.setOnClickListener(new RegisterClickListener(this, target));
    view = finder.findRequiredView(source, R.id.tv_login_join, "method 'join'");
    view.setOnClickListener(new JoinClickListener(this, target));
  }

  /**
   * Only field references are nulled; the listeners set in bind stay attached to their views.
   */
  @Override public void unbind(T target) {
    target.mTvForget = null;
    target.mBtnLogin = null;
    target.mEtUsername = null;
    target.mEtPassword = null;
    target.mValidateLayout = null;
    target.mEtValidateCode = null;
    target.mValidateCodeImgView = null;
    target.mBtn_Clear = null;
    target.mAvatarViewPager = null;
    target.rightArrowView = null;
    target.leftArrowView = null;
  }
}
