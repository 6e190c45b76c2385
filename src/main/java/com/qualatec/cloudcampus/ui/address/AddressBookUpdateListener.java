/*
 * Reloads the institution list on the given page once an address-book config update succeeds; a
 * failed update changes nothing on screen.
 */
package com.qualatec.cloudcampus.ui.address;

import com.qualatec.cloudcampus.account.config.ConfigUpdateCallback;

class AddressBookUpdateListener implements ConfigUpdateCallback {
    final InstitutionFragment fragment;

    AddressBookUpdateListener(InstitutionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess() {
        fragment.loadInstitutions();
    }

    @Override
    public void onFailure() {

    }
}
