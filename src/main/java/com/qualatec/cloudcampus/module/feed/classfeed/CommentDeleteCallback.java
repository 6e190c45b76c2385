/*
 * Removes a deleted comment from the feed model and from its view once the server confirms. It
 * then hides empty sections, updates the comment count and persists the FeedBean. The comment,
 * holder and text view come from the CommentActionCallback that issued the delete.
 */
package com.qualatec.cloudcampus.module.feed.classfeed;

import android.view.View;

import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.module.feed.bean.FeedBean;
import com.qualatec.cloudcampus.module.feed.classfeed.ClassFeedAdapter.OnCommentInputListener;
import com.qualatec.thrift.cloudcampus.Comment;

import java.util.List;

/**
 * @ClassName: CommentDeleteCallback
 * @Description: 评论删除回调
 */
class CommentDeleteCallback implements OnCommentInputListener {

    final CommentActionCallback parent;

    CommentDeleteCallback(CommentActionCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onSuccess(Object... data) {
        List<Comment> commentList = this.parent.holder.feedBean.feed.commentList;
        // Removal relies on Comment equality; if nothing matches, the list stays unchanged but the
        // view below is still removed.
        commentList.remove(this.parent.comment);
        // The whole chat area hides only when neither likes nor comments remain; the reply area
        // hides whenever the comments are gone.
        if (StringUtils.isEmpty(this.parent.holder.feedBean.feed.likeList) && StringUtils.isEmpty(commentList)) {
            this.parent.holder.chatLayout.setVisibility(View.GONE);
        }
        if (StringUtils.isEmpty(commentList)) {
            this.parent.holder.replyLayout.setVisibility(View.GONE);
        }
        this.parent.holder.commentContainer.removeView(this.parent.textView);
        this.parent.adapter.setCommentCount(this.parent.holder.replyView, commentList);
        this.parent.adapter.saveToDatabase(FeedBean.class, this.parent.holder.feedBean);
    }

    @Override
    public void onFailure() {
    }
}
