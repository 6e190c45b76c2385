package com.qualatec.cloudcampus.account.config.type;

import com.qualatec.appframework.log.FileLogger;
import com.qualatec.cloudcampus.account.config.ConfigUpdateBatch;
import com.qualatec.thrift.cloudcampus.GetReceiverListRsp;

import rx.functions.Action1;

/**
 * Main-thread success subscriber for the receiver list request. It logs the whole response and
 * reports this config as updated to the batch.
 */
class ReceiverListSuccessAction
	implements Action1
	{
		final ReceiverListConfig updater;

		final ConfigUpdateBatch listener;

		ReceiverListSuccessAction(ReceiverListConfig updater, ConfigUpdateBatch listener)
		{
			this.updater = updater;
			this.listener = listener;
		}

		@Override
		public void call(Object t)
		{
			handleReceiverList((GetReceiverListRsp) t);
		}

		public void handleReceiverList(GetReceiverListRsp response)
		{
			FileLogger.debug("configUpdate", "get receiver list success: " + response);
			listener.onItemUpdated(updater);
		}
	}
