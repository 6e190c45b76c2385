/*
 * Implements the feed actions by posting requests through RequestManager on a new thread and
 * handling results on the Android main thread. Like, collect, comment deletion and confirmed feed
 * deletion all go through requestFeedAction, which pairs FeedActionSuccessHandler and
 * FeedActionErrorHandler with the operation and views to refresh; replies use postComment with
 * ReplySuccessAction and ReplyErrorAction, while resending uses FeedTaskManager.
 */
package com.qualatec.cloudcampus.module.feed.activities;

import android.content.Context;
import android.widget.TextView;

import com.qualatec.appframework.log.AppLogger;
import com.qualatec.appframework.util.DialogUtils;
import com.qualatec.cloudcampus.module.feed.activities.view.AmusementFeedView;
import com.qualatec.cloudcampus.module.feed.bean.FeedBean;
import com.qualatec.cloudcampus.module.feed.task.FeedTaskManager;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.view.RichTextView;
import com.qualatec.thrift.cloudcampus.Comment;
import com.qualatec.thrift.cloudcampus.Feed;
import com.qualatec.thrift.cloudcampus.FeedOperation;
import com.qualatec.thrift.cloudcampus.LinkText;
import com.qualatec.thrift.cloudcampus.UserInfo;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 处理feed的各项操作
 */
class FeedActionPresenter implements FeedActionHandler {
    static final String TAG = FeedActionPresenter.class.getSimpleName();
    /**
     * Used only as the owner of the delete confirmation dialog.
     */
    private Context context;

    public FeedActionPresenter(Context context) {
        this.context = context;
    }

    @Override
    public void deleteComment(Comment comment, AmusementFeedView holder, RichTextView view) {
        // The comment id travels in requestFeedAction's feedId slot, and the RichTextView goes in
        // as replyTv with no like or collect view.
        requestFeedAction(comment.commentId, FeedOperation.DeleteComment, holder, view, null, null);
    }

    @Override
    public void resendFakeFeed(FeedBean feedBean) {
        // time is passed as the task id, so resending re-queues that task rather than building a
        // new request.
        FeedTaskManager.getInstance().postTaskById(feedBean.fakeFeed.time);//继续发送
        // The bean's flagged mark is cleared right after its task is re-queued.
        feedBean.fakeFeed.flagged = false;
        onFakeFeedSent(feedBean);
    }
    @Override
    public void sendReply(String message, Object[] args,TextView tv,final AmusementFeedView amusementFeedView,final Comment comment) {
        // args must hold the Feed first and, with exactly two entries, the UserInfo replied to;
        // any other length sends the reply with no target user.
        final Feed feed= (Feed) args[0];
        UserInfo replyTo=null;
        if(args.length==2){
            replyTo= (UserInfo) args[1];
        }
        AppLogger.debug(TAG,"get reply:" + message+ feed);
        LinkText lt=new LinkText(message);

        // On the main thread, success adds the comment to the view via ReplySuccessAction and
        // errors are only logged.
        RequestManager.getInstance().postComment(feed.feedId, lt, replyTo, TAG)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ReplySuccessAction(this,amusementFeedView,message,tv,comment),
                new ReplyErrorAction(this));
    }

    @Override
    public void toggleLike(TextView likeView, final AmusementFeedView amusementFeedView) {
        // The operation follows the current isLiked flag, e.g. true sends Unlike; the flag itself
        // is not changed here.
        FeedOperation fo = amusementFeedView.getFeedData().feed.isLiked ? FeedOperation.Unlike : FeedOperation.Like;
        AppLogger.debug(TAG,"feed.isLiked    "+amusementFeedView.getFeedData().feed.isLiked+ "  feedId:" + amusementFeedView.getFeedData().feed.getFeedId());
        requestFeedAction(amusementFeedView.getFeedData().feed.feedId, fo, amusementFeedView, null, likeView, null);
    }

    @Override
    public void toggleCollect(TextView collectView, AmusementFeedView amusementFeedView) {
        // Likewise isCollected true sends UnCollect, false sends Collect, and only collectView is
        // passed for refresh.
        FeedOperation fo = amusementFeedView.getFeedData().feed.isCollected ? FeedOperation.UnCollect : FeedOperation.Collect;
        requestFeedAction(amusementFeedView.getFeedData().feed.feedId,fo,amusementFeedView,null,null,collectView);
    }

    @Override
    public void confirmDeleteFeed(AmusementFeedView amusementFeedView) {
        final FeedBean delFeed = amusementFeedView.getFeedData();
        // DeleteFeedConfirmListener holds the bean and view and does the deletion on confirm.
        DialogUtils.showConfirmDialog(context, "确定删除吗？", new DeleteFeedConfirmListener(this,delFeed,amusementFeedView));
    }

    final void onFakeFeedSent(FeedBean feedBean) {
    }
    final void onFeedDeleted(FeedBean delFeed) {
    }


    /**
     * 真实请求服务的操作
     */
    final void requestFeedAction(long feedId, FeedOperation operation, AmusementFeedView amusementFeedView, RichTextView replyTv, final TextView updateTv, TextView collectTv) {
        // Each call builds a fresh request; both handlers get the operation along with the views
        // they may update.
        RequestManager.getInstance()
                .postFeedAction(operation, feedId, TAG)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FeedActionSuccessHandler(this, operation,amusementFeedView, replyTv, updateTv,collectTv),
                        new FeedActionErrorHandler(this, operation,updateTv,collectTv));
    }
}
