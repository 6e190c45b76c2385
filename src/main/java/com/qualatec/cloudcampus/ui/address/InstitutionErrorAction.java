/*
 * Error handler for the institution-name query: any failure hides the list and shows the empty
 * view, and the throwable is ignored.
 */
package com.qualatec.cloudcampus.ui.address;

import rx.functions.Action1;

class InstitutionErrorAction implements Action1<Throwable> {
    final InstitutionFragment fragment;

    InstitutionErrorAction(InstitutionFragment fragment) {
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
