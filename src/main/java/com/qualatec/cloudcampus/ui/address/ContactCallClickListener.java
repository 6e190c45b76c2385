/*
 * Handles a tap on a contact's call icon: it records the person in the recent-contacts store, logs
 * the id and then dials the contact's number.
 */
package com.qualatec.cloudcampus.ui.address;

import android.view.View;

import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.account.config.type.AddressBookManager;
import com.qualatec.cloudcampus.ui.address.bean.ContactsBean;
import com.qualatec.cloudcampus.ui.address.contacts.ContactsManager;
import com.qualatec.cloudcampus.util.PhoneUtil;

class ContactCallClickListener implements View.OnClickListener {
    final ContactsFragment.ContactsAdapter adapter;
    final ContactsBean contact;

    ContactCallClickListener(ContactsFragment.ContactsAdapter adapter, ContactsBean contact) {
        this.adapter = adapter;
        this.contact = contact;
    }

    @Override
    public void onClick(View v) {
        // The person is looked up in the address book by the string form of userId, and the recent
        // list is updated before the dialer opens.
        ContactsManager.getInstance().addContact(AddressBookManager.getInstance().findPerson(String.valueOf(contact.userId)));
        AppLogger.debug(ContactsFragment.TAG, "userId : " + contact.userId);
        // trim strips surrounding whitespace from the stored number before it is dialled; a null
        // phoneNumber would throw at this point.
        PhoneUtil.callPhone(adapter.fragment.activity, contact.phoneNumber.trim());
    }
}
