/*
 * Error handler for the contacts query: any failure hides the list and shows the empty view, and
 * the throwable itself is never inspected.
 */
package com.qualatec.cloudcampus.ui.address;

import rx.functions.Action1;

class ContactsErrorAction implements Action1<Throwable> {
    final ContactsFragment fragment;

    ContactsErrorAction(ContactsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Throwable throwable) {
        onLoadError(throwable);
    }

    public void onLoadError(Throwable throwable) {
        fragment.showEmptyView();
    }
}
