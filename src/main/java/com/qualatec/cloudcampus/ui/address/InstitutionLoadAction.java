/*
 * Success handler for the institution-name query: it passes each emitted list of group names to
 * the page's showInstitutions, which replaces the rows.
 */
package com.qualatec.cloudcampus.ui.address;

import java.util.List;

import rx.functions.Action1;

class InstitutionLoadAction implements Action1<List<String>> {
    final InstitutionFragment fragment;

    InstitutionLoadAction(InstitutionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(List<String> strings) {
        onInstitutionsLoaded(strings);
    }

    public void onInstitutionsLoaded(List<String> strings) {
        fragment.showInstitutions(strings);
    }
}
