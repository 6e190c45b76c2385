/*
 * Runs for each address book response before the success callback, on the io thread the config
 * picks, and hands the response to the AddressBookManager singleton to be stored.
 */
package com.qualatec.cloudcampus.account.config.type;

import com.qualatec.thrift.cloudcampus.GetAddressBookRsp;

import rx.functions.Action1;

class AddressBookFetchCallback implements Action1<GetAddressBookRsp> {
	
	final AddressBookConfig owner;

	AddressBookFetchCallback(AddressBookConfig owner) {
		this.owner = owner;
	}

	@Override
	public void call(GetAddressBookRsp rsp) {
		saveAddressBook(rsp);
	}
	public void saveAddressBook(GetAddressBookRsp rsp) {
		AddressBookManager.getInstance().saveAddressBook(rsp);
	}
}
