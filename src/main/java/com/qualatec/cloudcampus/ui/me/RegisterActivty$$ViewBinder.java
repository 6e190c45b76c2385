/*
 * Connects the registration layout to a RegisterActivty. bind finds seven required views by id and
 * stores each in its target field: four text inputs, the code button, the next button and the
 * password-visibility image. The two buttons and the image also get click listeners, built with
 * this binder and the target. unbind sets all seven fields back to null, but leaves the listeners
 * attached to the views. The activity must not use these fields before bind, since they are null
 * until then.
 */
package com.qualatec.cloudcampus.ui.me;

import android.view.View;

import butterknife.ButterKnife;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.R;

public class RegisterActivty$$ViewBinder<T extends com.qualatec.cloudcampus.ui.me.RegisterActivty> implements ButterKnife.ViewBinder<T> {

	public RegisterActivty$$ViewBinder() {
		Class<Hack> c = Hack.class;

	}

	@Override
	  public void bind(final ButterKnife.Finder finder, final T target, Object source) {

    View view;
    view = finder.findRequiredView(source, R.id.edit_register_phoneNumber, "field 'mPhoneNumber'");
    target.mPhoneNumber = finder.castView(view, R.id.edit_register_phoneNumber, "field 'mPhoneNumber'");
    view = finder.findRequiredView(source, R.id.edit_register_authnumber, "field 'mValidateNumber'");
    target.mValidateNumber = finder.castView(view, R.id.edit_register_authnumber, "field 'mValidateNumber'");
    view = finder.findRequiredView(source, R.id.edit_register_password, "field 'mPassword'");
    target.mPassword = finder.castView(view, R.id.edit_register_password, "field 'mPassword'");
    view = finder.findRequiredView(source, R.id.edit_register_nickname, "field 'mNickName'");
    target.mNickName = finder.castView(view, R.id.edit_register_nickname, "field 'mNickName'");
    // A single lookup serves both the mBtnAuth field and the click listener. The description names
    // both uses, so a missing view reports each of them.
    view = finder.findRequiredView(source, R.id.btn_register_getauth, "field 'mBtnAuth' and method 'getAuthCode'");
    target.mBtnAuth = finder.castView(view, R.id.btn_register_getauth, "field 'mBtnAuth'");
    view.setOnClickListener(new RegisterAuthCodeClickListener(this,target));
    view = finder.findRequiredView(source, R.id.btn_register_next, "field 'mBtnNext' and method 'next'");
    target.mBtnNext = finder.castView(view, R.id.btn_register_next, "field 'mBtnNext'");
    view.setOnClickListener(new RegisterNextClickListener(this,target));
    // The image view is clickable as well as stored, because the visibility toggle is driven by
    // tapping it.
    view = finder.findRequiredView(source, R.id.ImgView_register_seePassword, "field 'mImageView' and method 'showPassword'");
    target.mImageView = finder.castView(view, R.id.ImgView_register_seePassword, "field 'mImageView'");
    view.setOnClickListener(new RegisterShowPasswordClickListener(this,target));

	}

	@Override
	  public void unbind(T target) {

    // Only the fields are cleared here. The views keep their listeners, which hold the target.
    target.mPhoneNumber = null;
    target.mValidateNumber = null;
    target.mPassword = null;
    target.mNickName = null;
    target.mBtnAuth = null;
    target.mBtnNext = null;
    target.mImageView = null;

	}
}
