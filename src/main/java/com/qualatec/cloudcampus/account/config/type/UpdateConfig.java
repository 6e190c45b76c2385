/*
 * Base type for one kind of config update, holding a ConfigStatus that pairs the kind with a last
 * update time. Subclasses supply the kind and the request, and their callbacks tell the batch
 * given to requestUpdate whether it succeeded or failed. fromStatus rebuilds a config from a
 * stored status. create builds one from a kind and reads the saved time unless told to ignore it.
 */
package com.qualatec.cloudcampus.account.config.type;

import com.qualatec.appframework.BaseApplication;
import com.qualatec.appframework.util.CacheUtil;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.account.config.ConfigUpdateBatch;
import com.qualatec.thrift.cloudcampus.ConfigStatus;
import com.qualatec.thrift.cloudcampus.UpdateType;

public abstract class UpdateConfig {

	private ConfigStatus status;

	/**
	 * getType() runs here before the subclass constructor body, so it must return a constant and
	 * not read subclass fields. The time comes from the key made of the type name plus the user
	 * id, with a default of 0. When ignoreCache is true, it stays 0.
	 */
	public UpdateConfig(boolean ignoreCache) {
		long lastUpdate = 0;
		if(!ignoreCache) {
			long accountId = AccountManager.getInstance().getUserId();
			lastUpdate = (long)CacheUtil.get(BaseApplication.getContext(), getType().toString() + accountId, 0l);
		}
		resetStatus(lastUpdate);
	}

	public UpdateConfig(long lastUpdate) {
		resetStatus(lastUpdate);
	}

	public void resetStatus(long updateTime) {
		status = new ConfigStatus(getType(), updateTime);
	}

	public ConfigStatus getStatus() {
		return status;
	}

	public abstract void requestUpdate(ConfigUpdateBatch listener);

	protected abstract UpdateType getType();

	public static UpdateConfig fromStatus(ConfigStatus status) {
		UpdateConfig config = null;
		switch (status.getType()) {
			case UpdateClasInfo:
				config = new ClassInfoUpdate(status.getUpdateTime());
				break;
			case UpdateAddressBook:
				config = new AddressBookConfig(status.getUpdateTime());
				break;
			case UpdateSplashScreen:
				config = new SplashScreenConfig(status.getUpdateTime());
				break;
			case UpdateScore:
				config = new ExamConfigUpdate(status.getUpdateTime());
				break;
			case UpdateBehavior:
				config = new PerformanceConfigUpdate(status.getUpdateTime());
				break;
			case UpdateReceiverList:
				config = new ReceiverListConfig(status.getUpdateTime());
				break;
		}
		return config;
	}

	public static UpdateConfig create(UpdateType type, boolean isImmediately) {
		UpdateConfig config = null;
		switch (type) {
			case UpdateClasInfo:
				config = new ClassInfoUpdate(isImmediately);
				break;
			case UpdateAddressBook:
				config = new AddressBookConfig(isImmediately);
				break;
			case UpdateSplashScreen:
				config = new SplashScreenConfig(isImmediately);
				break;
			case UpdateScore:
				config = new ExamConfigUpdate(isImmediately);
				break;
			case UpdateBehavior:
				config = new PerformanceConfigUpdate(isImmediately);
				break;
			case UpdateReceiverList:
				config = new ReceiverListConfig(isImmediately);
				break;
		}
		return config;
	}

	@Override
	public String toString() {
		return getStatus().toString();
	}
}
