/*
 * Turns user actions on a single feed into server requests. Like and collect flip the feed's
 * current flag into the opposite operation. Those toggles, comment deletion and server feed
 * deletion all go through sendFeedAction, which wraps the view in a LikeActionCallback; replies go
 * through CommentPostCallback instead. bindFeed must run before deleteFeed, which works on the
 * stored bean and view. Subclasses supply onFeedBound and may override onActionDelay, which both
 * callbacks call after a result.
 */
package com.qualatec.cloudcampus.module.feed.classfeed;

import android.content.Context;

import com.qualatec.appframework.util.StringUtils;
import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.event.FakeFeedCheckEvent;
import com.qualatec.cloudcampus.module.feed.bean.FeedBean;
import com.qualatec.cloudcampus.module.feed.task.FeedTaskManager;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.thrift.cloudcampus.Comment;
import com.qualatec.thrift.cloudcampus.Feed;
import com.qualatec.thrift.cloudcampus.FeedOperation;
import com.qualatec.thrift.cloudcampus.LinkText;
import com.qualatec.thrift.cloudcampus.UserInfo;

/**
 * 这个类用来处理与具体的某条Feed有关的事件
 * 这些事件包括：点赞、收藏、评论
 */
public abstract class FeedActionPresenter implements FeedActionHandler {
    /**
     * Shared with the callbacks in this package so their log lines carry the same tag.
     */
    static String TAG = FeedActionPresenter.class.getSimpleName();
    /**
     * Set only by bindFeed and read only by deleteFeed. Both stay null until a feed is bound.
     */
    private FeedBean feedBean = null;
    private ClassFeedAdapter.OnCommentInputListener feedView = null;

    public FeedActionPresenter() {
    }

    /**
     * The context is not kept, so this constructor behaves like the no-argument one.
     */
    public FeedActionPresenter(Context context) {
    }

    @Override
    public void toggleLike(ClassFeedAdapter.OnCommentInputListener view, Feed feed) {
        // The operation is chosen from the flag as it is now: a liked feed sends Unlike and an
        // unliked feed sends Like. The flag itself is not changed here.
        FeedOperation likeAction = feed.isLiked ? FeedOperation.Unlike : FeedOperation.Like;
        AppLogger.debug(TAG, "feed.isLiked    " + feed.isLiked + "  feedId:" + feed);
        AppLogger.debug(TAG, "ActionType    " + likeAction);
        sendFeedAction(view, feed.feedId, likeAction);
    }

    @Override
    public void toggleCollect(ClassFeedAdapter.OnCommentInputListener view, Feed feed) {
        FeedOperation collectOperation = feed.isCollected ? FeedOperation.UnCollect : FeedOperation.Collect;
        sendFeedAction(view, feed.feedId, collectOperation);
    }

    @Override
    public void bindFeed(ClassFeedAdapter.OnCommentInputListener feedView, FeedBean feedBean) {
        this.feedBean = feedBean;
        this.feedView = feedView;
        // Called after both fields are set, so the subclass already sees the new feed and view.
        onFeedBound();
    }

    protected abstract void onFeedBound();

    protected void onFeedCleared() {

    }

    /**
     * The default does nothing. It receives 1000 after a posted comment, or the operation's enum
     * value after a feed action.
     */
    protected void onActionDelay(long offset) {

    }

    public void deleteFeed() {
        // With no bound feed, nothing happens. A feed that exists only locally is removed by its
        // fakeFeed time key, used both to drop the pending task and for the event. A fake bean
        // without a fakeFeed matches neither branch and is left alone.
        if (StringUtils.isNotEmpty(feedBean)) {
            if (feedBean.isFake && StringUtils.isNotEmpty(feedBean.fakeFeed)) {
                AppLogger.debug(TAG, "del feed from local");
                long feedKey = feedBean.fakeFeed.time;
                FeedTaskManager.getInstance().deleteTask(feedKey);
                // broadcast the removal of the local feed
                de.greenrobot.event.EventBus.getDefault().post(new FakeFeedCheckEvent(feedKey));
            } else if (!feedBean.isFake) {
                AppLogger.debug(TAG, "del feed from server this.delFeedBean.feedId  " + feedBean.feedId);
                // 情况1：删除服务器的feed
                sendFeedAction(feedView, feedBean.feedId, FeedOperation.DeleteFeed);
            }
        }
    }

    @Override
    public void deleteComment(ClassFeedAdapter.OnCommentInputListener view, Comment comment) {
        // The comment id fills the target-id slot that the other operations fill with a feed id.
        sendFeedAction(view, comment.commentId, FeedOperation.DeleteComment);
    }

    private void sendFeedAction(final ClassFeedAdapter.OnCommentInputListener view, long targetId, final FeedOperation actionType) {
        // Each request gets its own callback holding the view and operation, so each result
        // reaches the view that asked for it.
        LikeActionCallback callback = new LikeActionCallback(this, view, actionType);
        RequestManager.getInstance().sendPostFeedAction(callback, actionType, targetId);

    }

    @Override
    public void postReply(String replyContent, final ClassFeedAdapter.OnCommentInputListener view, Object[] params) {
        // params[0] must be the Feed. The reply target is read only when the length is exactly 2;
        // any other length leaves it null.
        Feed feed = (Feed) params[0];
        UserInfo target = null;
        if (params.length == 2) {
            target = (UserInfo) params[1];
        }
        AppLogger.debug(TAG, "get reply:" + replyContent + feed);
        // The plain text is wrapped in a LinkText because that is the type the comment request
        // takes.
        LinkText linkText = new LinkText(replyContent);
        CommentPostCallback callback = new CommentPostCallback(this, view);
        RequestManager.getInstance().sendPostComment(callback, feed.feedId, linkText, target);
    }

    @Override
    public void onActionDone(long delay) {

    }

    /**
     * Maps a menu result onto the listener: 0 confirms and 1 cancels. Any other code, or a null
     * listener, does nothing.
     */
    public void handleMenuItem(ClassFeedAdapter.OnFeedActionListener listener, int resultCode) {
        if (listener != null) {
            switch (resultCode) {
                case 0:
                    listener.onConfirm();
                    break;
                case 1:
                    listener.onCancel();
            }
        }
    }
}
