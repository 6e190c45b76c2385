/*
 * Binds PostResultCallback to PostNoticeFeedRsp, so the notice response posted to the bus keeps
 * its own class.
 */
package com.qualatec.cloudcampus.feed;

import com.qualatec.thrift.cloudcampus.PostNoticeFeedRsp;

/**
 * Ends the post of a class notice.
 */
class PostNoticeFeedCallback
	extends PostResultCallback<PostNoticeFeedRsp>
	{
		PostNoticeFeedCallback(FeedPostPresenter presenter)
		{
			super(presenter);
		}
	}
