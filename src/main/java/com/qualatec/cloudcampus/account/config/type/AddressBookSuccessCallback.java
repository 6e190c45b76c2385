/*
 * Reports a received address book to the update batch by passing the owning config to
 * onItemUpdated. The response is only logged here, because the fetch callback stored it earlier in
 * the same chain.
 */
package com.qualatec.cloudcampus.account.config.type;

import com.qualatec.appframework.log.FileLogger;
import com.qualatec.cloudcampus.account.config.ConfigUpdateBatch;
import com.qualatec.thrift.cloudcampus.GetAddressBookRsp;

import rx.functions.Action1;

class AddressBookSuccessCallback implements Action1<GetAddressBookRsp> {
	final AddressBookConfig owner;
	final ConfigUpdateBatch listener;

	AddressBookSuccessCallback(AddressBookConfig owner, ConfigUpdateBatch listener) {
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public void call(GetAddressBookRsp rsp) {
		onAddressBookReceived(rsp);
	}

	public void onAddressBookReceived(GetAddressBookRsp rsp) {
		FileLogger.debug("configUpdate", "get AddressBook success");
		listener.onItemUpdated(owner);
	}

}
