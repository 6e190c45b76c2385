package com.qualatec.cloudcampus.ui.me;

import android.view.View;

import butterknife.ButterKnife;

import com.qualatec.cloudcampus.R;

public class BindingPhoneNumberActivity$$ViewBinder<T extends BindingPhoneNumberActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.edit_bind_phoneNumber, "field 'mPhoneNumberView'");
    target.mPhoneNumberView = finder.castView(view, R.id.edit_bind_phoneNumber, "field 'mPhoneNumberView'");
    view = finder.findRequiredView(source, R.id.edit_bind_number, "field 'mValidCodeView'");
    target.mValidCodeView = finder.castView(view, R.id.edit_bind_number, "field 'mValidCodeView'");
    // The description strings name requestValidCodeView and requestBindAction as the handlers for
    // the two buttons wired below.
    view = finder.findRequiredView(source, R.id.btn_bind_getauth, "field 'mValidCodeBtn' and method 'requestValidCodeView'");
    target.mValidCodeBtn = finder.castView(view, R.id.btn_bind_getauth, "field 'mValidCodeBtn'");
    // view still holds the found button here, so the listener goes on the same view that was cast
    // into mValidCodeBtn.
    view.setOnClickListener(new ValidCodeClickListener(this,target));
    view = finder.findRequiredView(source, R.id.btn_bind_next, "field 'mBindBtn' and method 'requestBindAction'");
    target.mBindBtn = finder.castView(view, R.id.btn_bind_next, "field 'mBindBtn'");
    view.setOnClickListener(new BindClickListener(this,target));
    view = finder.findRequiredView(source, R.id.bind_phone_number_introduce_view, "field 'mIntroduceView'");
    target.mIntroduceView = finder.castView(view, R.id.bind_phone_number_introduce_view, "field 'mIntroduceView'");
  }

  @Override
  public void unbind(T target) {
    target.mPhoneNumberView = null;
    target.mValidCodeView = null;
    target.mValidCodeBtn = null;
    target.mBindBtn = null;
    // Only the fields are cleared; the click listeners stay attached to the views.
    target.mIntroduceView = null;
  }
}
