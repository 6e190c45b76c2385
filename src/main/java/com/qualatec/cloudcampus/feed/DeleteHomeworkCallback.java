package com.qualatec.cloudcampus.feed;

import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.thrift.cloudcampus.DelHomeworkRsp;

class DeleteHomeworkCallback
	implements RequestManager.ResultCallback<DelHomeworkRsp>
	{
		final FeedPostPresenter presenter;

		DeleteHomeworkCallback(FeedPostPresenter presenter)
		{
			this.presenter = presenter;
		}

		@Override
		public void onSuccess(DelHomeworkRsp response)
		{
			presenter.handler.sendEmptyMessage(FeedPostPresenter.MSG_END);
		}

		@Override
		public void onError(String errorMsg, int errorCode)
		{
			// No error text is attached and no toast is shown, so the user sees only "failed".
			presenter.handler.sendEmptyMessage(FeedPostPresenter.MSG_ERROR);
		}
	}
