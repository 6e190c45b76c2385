package com.qualatec.cloudcampus.account.config.type;

import com.qualatec.appframework.log.FileLogger;
import com.qualatec.cloudcampus.account.config.ConfigUpdateBatch;

import rx.functions.Action1;

class ExamConfigFailureAction
	implements Action1
	{
		final ExamConfigUpdate    owner;

		final ConfigUpdateBatch listener;

		ExamConfigFailureAction(ExamConfigUpdate owner, ConfigUpdateBatch listener)
		{
			this.owner = owner;
			this.listener = listener;
		}

		@Override
		public void call(Object t)
		{
			// The cast holds only while this action is subscribed as an error handler, where
			// RxJava passes a Throwable.
			handleError((Throwable) t);
		}

		/**
		 * Marks the whole batch failed; no retry is made here.
		 */
		public void handleError(Throwable throwable)
		{
			FileLogger.debug("configUpdate", "get ExamConfig failed " + throwable.getMessage());
			listener.markFailed();
		}
	}
