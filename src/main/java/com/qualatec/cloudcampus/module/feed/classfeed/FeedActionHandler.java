/*
 * Declares the feed actions a view can request: toggling like or collect, binding a feed, deleting
 * a comment and posting a reply. It also declares hooks for a finished action and for a menu
 * result. FeedActionPresenter is an abstract implementer.
 */
package com.qualatec.cloudcampus.module.feed.classfeed;

import com.qualatec.cloudcampus.module.feed.bean.FeedBean;
import com.qualatec.thrift.cloudcampus.Comment;
import com.qualatec.thrift.cloudcampus.Feed;

public interface FeedActionHandler {
	void toggleLike(ClassFeedAdapter.OnCommentInputListener view, Feed feed);
	
	void toggleCollect(ClassFeedAdapter.OnCommentInputListener view, Feed feed);
	
	void bindFeed(ClassFeedAdapter.OnCommentInputListener view, FeedBean feedBean);
	
	void deleteComment(ClassFeedAdapter.OnCommentInputListener view, Comment comment);
	
	/**
	 * As FeedActionPresenter reads it, args holds the Feed at index 0 and, when its length is 2,
	 * the UserInfo being replied to at index 1.
	 */
	void postReply(String content, ClassFeedAdapter.OnCommentInputListener view, Object[] args);
	
	void onActionDone(long delay);
	
	void notifyResult(ClassFeedAdapter.OnFeedActionListener listener, int result);
}
