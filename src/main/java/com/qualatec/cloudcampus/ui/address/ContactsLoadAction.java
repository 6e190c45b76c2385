/*
 * Success handler for the contacts query: it passes each emitted list straight to the page's
 * showContacts, which replaces the displayed rows.
 */
package com.qualatec.cloudcampus.ui.address;

import com.qualatec.cloudcampus.ui.address.bean.ContactsBean;

import java.util.List;

import rx.functions.Action1;

class ContactsLoadAction implements Action1<List<ContactsBean>> {
    final ContactsFragment fragment;

    ContactsLoadAction(ContactsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(List<ContactsBean> contacts) {
        onContactsLoaded(contacts);
    }

    public void onContactsLoaded(List<ContactsBean> contacts) {

        fragment.showContacts(contacts);
    }
}
