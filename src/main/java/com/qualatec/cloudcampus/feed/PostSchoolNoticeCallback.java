/*
 * Binds PostResultCallback to PostSchoolNoticeRsp, so the school notice response posted to the bus
 * keeps its own class.
 */
package com.qualatec.cloudcampus.feed;

import com.qualatec.thrift.cloudcampus.PostSchoolNoticeRsp;

/**
 * Ends the post of a school notice.
 */
class PostSchoolNoticeCallback
	extends PostResultCallback<PostSchoolNoticeRsp>
	{
		PostSchoolNoticeCallback(FeedPostPresenter presenter)
		{
			super(presenter);
		}
	}
