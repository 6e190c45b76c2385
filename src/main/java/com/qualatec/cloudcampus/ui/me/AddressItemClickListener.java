/*
 * Opens the detail screen of the person bound to an address-list row, using the activity that owns
 * the adapter.
 */
package com.qualatec.cloudcampus.ui.me;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.account.config.type.PersonBean;

class AddressItemClickListener implements View.OnClickListener {
	final AddressListActivity.AddressListAdapter listener;
	final PersonBean person;

	AddressItemClickListener(AddressListActivity.AddressListAdapter listener, PersonBean person) {
		this.listener = listener;
		this.person = person;
		// Nuwa hotfix class reference
		Class<Hack> hack = Hack.class;
	}

	@Override
	public void onClick(View v) {
		// A row with no bound person ignores the tap; concatenating with "" turns userId into the
		// string form openPersonDetail takes.
		if (person != null) {
			listener.activity.openPersonDetail("" + person.userId);
		}
	}
}
