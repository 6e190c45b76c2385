package com.qualatec.cloudcampus.module.feed.classfeed;

import com.qualatec.cloudcampus.module.feed.bean.FeedBean;
import com.qualatec.thrift.cloudcampus.Comment;
import com.qualatec.thrift.cloudcampus.Feed;

/**
 * Actions a single feed item can trigger. Every call takes the view that receives the server
 * reply.
 */
public interface FeedActionHandler {
	void toggleLike(FeedCallbacks.OnCommentInputListener view, Feed feed);
	
	void toggleCollect(FeedCallbacks.OnCommentInputListener view, Feed feed);
	
	void bindFeed(FeedCallbacks.OnCommentInputListener view, FeedBean feedBean);
	
	void deleteComment(FeedCallbacks.OnCommentInputListener view, Comment comment);
	
	/**
	 * args[0] must be the Feed. An optional args[1] is the UserInfo being replied to.
	 */
	void postReply(String content, FeedCallbacks.OnCommentInputListener view, Object[] args);
	
	void onActionDone(long delay);
	
	void notifyResult(FeedCallbacks.OnFeedActionListener listener, int result);
}
