/*
 * Click handler for the phone icon in an address book row; it holds the adapter and the row's
 * person. A tap first records the person as a recent contact, then places the call from the
 * adapter's activity.
 */
package com.qualatec.cloudcampus.ui.me;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.account.config.type.AddressBookManager;
import com.qualatec.cloudcampus.account.config.type.PersonBean;
import com.qualatec.cloudcampus.ui.address.contacts.ContactsManager;
import com.qualatec.cloudcampus.util.PhoneUtil;

/**
 * Phone icon of an address-book row: keeps the person among the recent contacts, then dials the
 * number.
 */
class PhoneIconClickListener implements View.OnClickListener {
    final AddressListActivity.AddressListAdapter adapter;
    final PersonBean person;

    PhoneIconClickListener(AddressListActivity.AddressListAdapter adapter, PersonBean person) {
        this.adapter = adapter;
        this.person = person;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onClick(View v) {
        // The person is looked up again in AddressBookManager by its id turned into a string,
        // rather than adding the row's own bean.
        ContactsManager.getInstance().addContact(
                AddressBookManager.getInstance().findPerson(String.valueOf(person.userId)));
        // tel must be non-null; spaces around it are trimmed before dialling.
        PhoneUtil.callPhone(adapter.activity, person.tel.trim());
    }
}
