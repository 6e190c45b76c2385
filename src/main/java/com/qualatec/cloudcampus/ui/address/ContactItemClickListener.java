/*
 * Opens the user profile when a contact row is tapped, passing the contact's userId as a string
 * and using the activity of the adapter's owning page.
 */
package com.qualatec.cloudcampus.ui.address;

import android.view.View;

import com.qualatec.cloudcampus.ui.address.bean.ContactsBean;
import com.qualatec.cloudcampus.ui.IntentLauncher;

class ContactItemClickListener implements View.OnClickListener {
    final ContactsFragment.ContactsAdapter adapter;
    final ContactsBean contact;

    ContactItemClickListener(ContactsFragment.ContactsAdapter adapter, ContactsBean contact) {
        this.adapter = adapter;
        this.contact = contact;
    }

    @Override
    public void onClick(View v) {
        IntentLauncher.enterUserProfile(adapter.fragment.activity, String.valueOf(contact.userId));
    }
}
