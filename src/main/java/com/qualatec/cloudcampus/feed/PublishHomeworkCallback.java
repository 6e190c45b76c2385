package com.qualatec.cloudcampus.feed;

import com.qualatec.thrift.cloudcampus.PublishHomeworkRsp;

class PublishHomeworkCallback
	extends PostResultCallback<PublishHomeworkRsp>
	{
		PublishHomeworkCallback(FeedPostPresenter presenter)
		{
			super(presenter);
		}
	}
