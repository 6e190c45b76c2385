package com.qualatec.cloudcampus.feed;

import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.thrift.cloudcampus.PostFeedRsp;

class PostFeedCallback
	implements RequestManager.ResultCallback<PostFeedRsp>
	{
		final FeedPostPresenter presenter;

		PostFeedCallback(FeedPostPresenter presenter)
		{
			this.presenter = presenter;
		}

		@Override
		public void onSuccess(PostFeedRsp rsp)
		{
			presenter.handler.sendEmptyMessage(FeedPostPresenter.MSG_END);
		}

		@Override
		public void onError(String errorMsg, int errorCode)
		{
			// No error text is attached, so the view shows "failed"; the error code appears only
			// in the toast.
			presenter.handler.sendEmptyMessage(FeedPostPresenter.MSG_ERROR);
			ToastUtil.show("发送失败，" + "错误码：" + errorCode);
		}
	}
