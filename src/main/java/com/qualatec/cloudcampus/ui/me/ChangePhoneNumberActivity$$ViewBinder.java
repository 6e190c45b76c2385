/*
 * Finds the views of ChangePhoneNumberActivity by id and wires them. bind stores the
 * current-number TextView in the activity and sends debounced taps of the change button to
 * changePhoneNumber. unbind clears the stored view so the activity no longer holds it.
 */
package com.qualatec.cloudcampus.ui.me;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.qualatec.cloudcampus.R;

/**
 * Binds the current phone number and the change button, in ButterKnife's generated form.
 */
public class ChangePhoneNumberActivity$$ViewBinder<T extends ChangePhoneNumberActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout lacks the id, so the layout
    // and the activity must stay in step.
    view = finder.findRequiredView(source, R.id.change_phone_current, "field 'mCurrentPhoneView'");
    target.mCurrentPhoneView = finder.castView(view, R.id.change_phone_current, "field 'mCurrentPhoneView'");
    view = finder.findRequiredView(source, R.id.btn_change_phone, "method 'changePhoneNumber'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.changePhoneNumber(p0);
      }
    });
  }

  @Override public void unbind(T target) {
    // Only the field is cleared; the button's listener stays on its view.
    target.mCurrentPhoneView = null;
  }
}
