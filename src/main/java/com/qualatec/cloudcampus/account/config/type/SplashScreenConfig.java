/*
 * Update config for splash screens: requestUpdate asks RequestManager for the splash list and
 * passes a SplashScreenCallback bound to this config and the batch, which saves the result and
 * reports back.
 */
package com.qualatec.cloudcampus.account.config.type;

import com.qualatec.appframework.log.FileLogger;
import com.qualatec.cloudcampus.account.config.ConfigUpdateBatch;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.thrift.cloudcampus.UpdateType;

public class SplashScreenConfig extends UpdateConfig {

	public SplashScreenConfig(long lastUpdate) {
		super(lastUpdate);
	}

	/**
	 * When isImmediately is true, the stored update time is skipped and the status starts at 0.
	 */
	public SplashScreenConfig(boolean isImmediately) {
		super(isImmediately);
	}

	@Override
	protected UpdateType getType() {
		return UpdateType.UpdateSplashScreen;
	}

	@Override
	public void requestUpdate(ConfigUpdateBatch listener) {
		requestSplashScreen(listener);
	}
	
	private void requestSplashScreen(ConfigUpdateBatch listener) {
		FileLogger.debug("configUpdate", "requestSplashScreen");
		RequestManager.getInstance().requestSplashScreenList(new SplashScreenCallback(this, listener));
	}
	
}
