/*
 * Handles a failed address book request by logging the error message and marking the whole update
 * batch as failed.
 */
package com.qualatec.cloudcampus.account.config.type;

import com.qualatec.appframework.log.FileLogger;
import com.qualatec.cloudcampus.account.config.ConfigUpdateBatch;

import rx.functions.Action1;

class AddressBookErrorCallback implements Action1<Throwable> {
	final AddressBookConfig owner;
	final ConfigUpdateBatch listener;

	AddressBookErrorCallback(AddressBookConfig owner, ConfigUpdateBatch listener) {
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public void call(Throwable error) {
		onAddressBookError(error);
	}

	public void onAddressBookError(Throwable error) {
		// A throwable with no message prints as "null" through string concatenation.
		FileLogger.debug("configUpdate", "get AddressBook failed " + error.getMessage());
		listener.markFailed();
	}

}
