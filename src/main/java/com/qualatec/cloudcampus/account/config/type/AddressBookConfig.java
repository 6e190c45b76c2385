/*
 * Fetches the address book for a config update batch, stores it on an io thread, then reports
 * success or failure to the batch on the main thread. The fetch callback saves the response, and
 * the success and error callbacks notify the batch.
 */
package com.qualatec.cloudcampus.account.config.type;

import com.qualatec.appframework.log.FileLogger;
import com.qualatec.cloudcampus.account.config.ConfigUpdateBatch;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.thrift.cloudcampus.UpdateType;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class AddressBookConfig extends UpdateConfig {

	public AddressBookConfig(long lastUpdate) {
		super(lastUpdate);
	}

	public AddressBookConfig(boolean isImmediately) {
		super(isImmediately);
	}

	@Override
	protected UpdateType getType() {
		return UpdateType.UpdateAddressBook;
	}

	@Override
	public void requestUpdate(ConfigUpdateBatch listener) {
		requestAddressBook(listener);
	}
	
	private void requestAddressBook(ConfigUpdateBatch listener) {
		FileLogger.debug("configUpdate", "requestAddressBook");
		// The first observeOn makes the save run off the main thread and before the success
		// callback. Under RxJava rules, an exception thrown while saving reaches the error
		// callback instead.
		RequestManager.getInstance().getAddressBook()
				.observeOn(Schedulers.io())
				.doOnNext(new AddressBookFetchCallback(this))
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new AddressBookSuccessCallback(this, listener),
						new AddressBookErrorCallback(this, listener));
	}

}
