/*
 * Binds the contact list with pinned headers, and the empty-state view, onto the address list
 * activity by id, and clears both fields on unbind.
 */
package com.qualatec.cloudcampus.ui.me;

import android.view.View;

import butterknife.ButterKnife;

import com.qualatec.cloudcampus.R;

public class AddressListActivity$$ViewBinder<T extends AddressListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.list_address, "field 'mPinnedList'");
    target.mPinnedList = finder.castView(view, R.id.list_address, "field 'mPinnedList'");
    view = finder.findRequiredView(source, R.id.ll_address_isEmpty, "field 'emptyView'");
    // emptyView is declared as a plain View, so the found view is assigned without a cast.
    target.emptyView = view;
  }

  @Override
  public void unbind(T target) {
    target.mPinnedList = null;
    target.emptyView = null;
  }
}
