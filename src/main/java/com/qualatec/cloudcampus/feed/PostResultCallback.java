/*
 * Shared end of a post request, typed by the Thrift response class. A success publishes the
 * response and then tells the presenter to finish. A failure sends MSG_ERROR carrying the server's
 * text and shows a toast with the code.
 */
package com.qualatec.cloudcampus.feed;

import android.os.Message;

import de.greenrobot.event.EventBus;

import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.cloudcampus.net.RequestManager;

import org.apache.thrift.TBase;

/**
 * Ends a post (homework, notice): the response goes out on the event bus, so the open lists show
 * the new item, and the presenter finishes; a failure shows the server's text and the error code.
 */
class PostResultCallback<T extends TBase>
	implements RequestManager.ResultCallback<T>
	{
		final FeedPostPresenter presenter;

		PostResultCallback(FeedPostPresenter presenter)
		{
			this.presenter = presenter;
		}

		@Override
		public void onSuccess(T rsp)
		{
			// EventBus delivers by the object's runtime class, so only subscribers of this
			// specific response type receive it.
			EventBus.getDefault().post(rsp);
			// MSG_END is sent after the response has been handed to the bus.
			presenter.handler.sendEmptyMessage(FeedPostPresenter.MSG_END);
		}

		@Override
		public void onError(String errorMsg, int errorCode)
		{
			// The server's error text is carried in msg.obj so the view shows it; the toast adds
			// the error code.
			Message msg = Message.obtain();
			msg.obj = errorMsg;
			msg.what = FeedPostPresenter.MSG_ERROR;
			presenter.handler.sendMessage(msg);
			// The toast shows the numeric code, e.g. 500, after the failure text.
			ToastUtil.show("发送失败，" + "错误码：" + errorCode);
		}
	}
