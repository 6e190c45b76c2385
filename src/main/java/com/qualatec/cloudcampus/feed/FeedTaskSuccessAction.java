package com.qualatec.cloudcampus.feed;

import com.qualatec.cloudcampus.module.feed.task.FeedTask;
import com.qualatec.cloudcampus.module.feed.task.FeedTaskManager;

import rx.functions.Action1;

/**
 * Runs on the main thread after processPics. It queues the task with FeedTaskManager, then
 * finishes the view.
 */
class FeedTaskSuccessAction
	implements Action1
	{

		final FeedPostPresenter presenter;
		final FeedPostPresenter.FeedPostView view;

		FeedTaskSuccessAction(FeedPostPresenter presenter, FeedPostPresenter.FeedPostView view)
		{
			this.presenter = presenter;
			this.view = view;
		}

		@Override
		public void call(Object t)
		{
			saveTask((FeedTask) t);
		}

		public void saveTask(FeedTask task)
		{
			FeedTaskManager.getInstance().postFeedTask(task);
			view.onFinish();
		}
	}
