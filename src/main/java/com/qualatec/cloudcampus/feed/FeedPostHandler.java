package com.qualatec.cloudcampus.feed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.qualatec.appframework.util.StringUtils;
import com.qualatec.appframework.log.AppLogger;

/**
 * Main-looper state machine. Each message runs one presenter step, and that step sends the next
 * message.
 */
class FeedPostHandler
	extends Handler
	{
		final FeedPostPresenter presenter;

		FeedPostHandler(FeedPostPresenter presenter, Looper looper)
		{
			super(looper);
			this.presenter = presenter;
		}

		@Override
		public void handleMessage(Message msg)
		{
			if (null != msg)
			{
				switch (msg.what)
				{
					case FeedPostPresenter.MSG_START:
						AppLogger.debug(FeedPostPresenter.TAG, "start");
						presenter.checkValidate();
						break;
					case FeedPostPresenter.MSG_CHECK_VALIDATE:
						AppLogger.debug(FeedPostPresenter.TAG, "check validate");
						presenter.validate();
						break;
					case FeedPostPresenter.MSG_PIC_LOOP:
					// Both codes continue the upload loop, so it resumes after each picture.
					case FeedPostPresenter.MSG_PIC_DONE:
						presenter.sendNextPic();
						break;
					case FeedPostPresenter.MSG_SEND_ONE_PIC:
						AppLogger.debug(FeedPostPresenter.TAG, "sendOnePic");
						// msg.obj holds the path of the picture to upload.
						String path = (String) msg.obj;
						presenter.uploadPic(path);
						break;
					case FeedPostPresenter.MSG_GET_CONTENT:
						AppLogger.debug(FeedPostPresenter.TAG, "getContent");
						presenter.getContent();
						break;
					case FeedPostPresenter.MSG_POST_FEED:
						AppLogger.debug(FeedPostPresenter.TAG, "postFeed");
						presenter.postFeed();
						break;
					case FeedPostPresenter.MSG_POST_HOMEWORK:// 发表作业
						presenter.postHomework();
						break;
					case FeedPostPresenter.MSG_CHECK_HOMEWORK:
						presenter.checkHomework();
						break;
					case FeedPostPresenter.MSG_POST_NOTICE:
						AppLogger.debug(FeedPostPresenter.TAG, "postNoticeFeed");
						presenter.postNoticeFeed();
						break;
					case FeedPostPresenter.MSG_POST_STAFF:
						presenter.postFeedWithType();
						break;
					case FeedPostPresenter.MSG_DEL_HOMEWORK:
						AppLogger.debug(FeedPostPresenter.TAG, "delHomework");
						presenter.deleteHomework();
						break;
					case FeedPostPresenter.MSG_END:
						AppLogger.debug(FeedPostPresenter.TAG, "end");
						presenter.finish();
						break;
					case FeedPostPresenter.MSG_ERROR:
						AppLogger.debug(FeedPostPresenter.TAG, "error");
						// Shows the sender's error text when one is attached; otherwise the
						// generic "failed".
						if (!StringUtils.isEmpty(msg.obj))
						{
							presenter.showError(msg.obj.toString());
						}
						else
						{
							presenter.showError("failed");
						}
						break;
					case FeedPostPresenter.MSG_INVALID:
						AppLogger.debug(FeedPostPresenter.TAG, "invalidate");
						presenter.showError("invalidate");
						break;
					// Unknown codes, including MSG_NONE, are ignored.
					default:
						break;
				}
			}
		}
	}
