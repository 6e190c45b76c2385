package com.qualatec.cloudcampus.module.news;

import com.qualatec.appframework.log.AppLogger;
import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.cloudcampus.event.NewsEvent;
import com.qualatec.thrift.cloudcampus.NewsCommentDetail;
import com.qualatec.thrift.cloudcampus.PostWriteCommentRsp;

import rx.functions.Action1;

class CommentPostSuccessAction implements Action1<PostWriteCommentRsp> {
    private final NewsCommentListActivity activity;

    CommentPostSuccessAction(NewsCommentListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(PostWriteCommentRsp rsp) {
        handleSuccess(rsp);
    }

    public void handleSuccess(final PostWriteCommentRsp rsp) {
        NewsCommentDetail ncd = rsp.commentDetail;
        AppLogger.debug(NewsCommentListActivity.TAG, "comment news success ~ ");
        // The += raises the field itself and the setter stores that same value, so the net change
        // is one: 7 becomes 8. news is null when the article is in neither local table (opened
        // from the home list); the comment is posted all the same.
        if (activity.news != null) {
            activity.news.setCommentCount(activity.news.commentCount += 1);
        }
        // The event carries the new comment detail as well as the updated news.
        de.greenrobot.event.EventBus.getDefault().post(new NewsEvent(activity.news, ncd));
        ToastUtil.show((CharSequence) "发表成功");
        // Set last, after the event and toast, to mark that comments changed on this screen.
        activity.commentChanged = true;
    }
}
