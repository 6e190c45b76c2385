/*
 * Finishes a splash screen config update. On success, it saves the list through SplashManager
 * before calling onItemUpdated with the owner config. On error, it logs the message and marks the
 * batch failed, leaving the stored splashes unchanged.
 */
package com.qualatec.cloudcampus.account.config.type;

import com.qualatec.appframework.log.FileLogger;
import com.qualatec.cloudcampus.account.config.ConfigUpdateBatch;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.thrift.splashscreen.GetSplashScreenListRsp;

class SplashScreenCallback implements RequestManager.ResultCallback<GetSplashScreenListRsp> {
	final SplashScreenConfig owner;
	final ConfigUpdateBatch listener;

	SplashScreenCallback(SplashScreenConfig owner, ConfigUpdateBatch listener) {
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public void onSuccess(GetSplashScreenListRsp rsp) {
		FileLogger.debug("configUpdate", "get splash list success:" + rsp);
		SplashManager.getInstance().saveSplashScreens(rsp);
		listener.onItemUpdated(owner);
	}

	@Override
	public void onError(String message, int code) {
		FileLogger.debug("configUpdate", "get splash list failed" + message);
		listener.markFailed();
	}
}
