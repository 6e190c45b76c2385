package com.qualatec.cloudcampus.feed;

import com.qualatec.cloudcampus.module.feed.task.FeedTask;

import rx.Observable;
import rx.Subscriber;

class FeedTaskSubscribe
	implements Observable.OnSubscribe
	{

		final FeedPostPresenter presenter;
		final FeedTask          task;

		FeedTaskSubscribe(FeedPostPresenter presenter, FeedTask task)
		{
			this.presenter = presenter;
			this.task = task;
		}

		@Override
		public void call(Object t)
		{
			emitTask((Subscriber<? super FeedTask>) t);
		}

		/**
		 * Runs on the io scheduler. processPics must finish before the task is emitted, exactly
		 * once, and then completed.
		 */
		public void emitTask(Subscriber<? super FeedTask> s)
		{
			presenter.processPics(task);
			s.onNext(task);
			s.onCompleted();

		}
	}
