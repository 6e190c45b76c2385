/*
 * Binds the six views of ForgetPasswordActivity by id: phone input, SMS-code button, code input,
 * password input, show-password icon and next button. It also attaches click listeners to the
 * three clickable ones, and unbind nulls all six fields.
 */
package com.qualatec.cloudcampus.ui.me;

import android.view.View;

import butterknife.ButterKnife;

import com.qualatec.cloudcampus.R;

public class ForgetPasswordActivity$$ViewBinder<T extends ForgetPasswordActivity> implements ButterKnife.ViewBinder<T> {

    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {

        View view;
        // Every lookup is required, so a missing id makes the finder fail with the quoted
        // description instead of leaving the field null.
        view = finder.findRequiredView(source, R.id.edit_auth_phoneNumber, "field 'phoneNumber'");
        target.phoneNumber = finder.castView(view, R.id.edit_auth_phoneNumber, "field 'phoneNumber'");
        view = finder.findRequiredView(source, R.id.btn_auth_getauth, "field 'mBtnAuth' and method 'getAuthCode'");
        target.mBtnAuth = finder.castView(view, R.id.btn_auth_getauth, "field 'mBtnAuth'");
        // Listener for the SMS-code button; the show-password and next listeners below are built
        // the same way, with this binder and the target.
        view.setOnClickListener(new ForgetPasswordAuthCodeClickListener(this, target));
        view = finder.findRequiredView(source, R.id.edit_authnumber, "field 'mValidateNumber'");
        target.mValidateNumber = finder.castView(view, R.id.edit_authnumber, "field 'mValidateNumber'");
        view = finder.findRequiredView(source, R.id.edit_pwd, "field 'mPwdView'");
        target.mPwdView = finder.castView(view, R.id.edit_pwd, "field 'mPwdView'");
        view = finder.findRequiredView(source, R.id.ImgView_seePassword, "field 'mSeePwdView' and method 'showPassword'");
        target.mSeePwdView = finder.castView(view, R.id.ImgView_seePassword, "field 'mSeePwdView'");
        view.setOnClickListener(new ForgetPasswordShowPasswordClickListener(this, target));
        view = finder.findRequiredView(source, R.id.btn_auth_next, "field 'mBtnNext' and method 'next'");
        target.mBtnNext = finder.castView(view, R.id.btn_auth_next, "field 'mBtnNext'");
        // The next button's listener is attached last, after all six fields are assigned.
        view.setOnClickListener(new ForgetPasswordNextClickListener(this, target));
    }

    /**
     * Clears only the fields; updateAuthButtonState in the activity checks phoneNumber and
     * mBtnAuth for null, which covers calls made after this.
     */
    @Override public void unbind(T target) {
        target.phoneNumber = null;
        target.mBtnAuth = null;
        target.mValidateNumber = null;
        target.mPwdView = null;
        target.mSeePwdView = null;
        target.mBtnNext = null;
    }
}
