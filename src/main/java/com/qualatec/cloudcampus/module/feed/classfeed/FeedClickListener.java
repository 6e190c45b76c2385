/*
 * Routes clicks on a feed item's child views to the adapter by view id. The cases cover sharing,
 * avatar, feed operations, collect, comment, like, retry, show-more and taps on a comment line.
 * Each instance is bound to one view and one holder. Most branches act on the stored view rather
 * than the clicked v, so the listener has to be attached to the same view it was built with.
 */
package com.qualatec.cloudcampus.module.feed.classfeed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.module.feed.classfeed.ClassFeedAdapter.ViewHolder;
import com.qualatec.cloudcampus.view.RichTextView;
import com.qualatec.thrift.cloudcampus.Comment;

/**
 * @ClassName: FeedClickListener
 * @Description: 点击事件
 */
class FeedClickListener implements View.OnClickListener {

    final View                 view;
    final ClassFeedAdapter     adapter;
    final ViewHolder           holder;

    FeedClickListener(ClassFeedAdapter adapter, View view, ViewHolder holder) {
        this.adapter = adapter;
        this.view = view;
        this.holder = holder;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.share_layout:
                adapter.openShareLink((LinearLayout) view, holder); //打开分享的链接
                break;
            case R.id.class_feed_fragment_icon:
                adapter.onAvatarClick(v.getTag());
                break;
            case R.id.class_feed_fragment_delete_btn:
                AppLogger.debug(ClassFeedAdapter.TAG, "ic_delete feed");
                adapter.showFeedOperations(holder);
                break;
            case R.id.class_feed_fragment_collection:
                AppLogger.debug(ClassFeedAdapter.TAG, "collection");
                // The view stays disabled until an enableClick call, which blocks duplicate
                // requests; CollectToggleCallback makes that call on both outcomes.
                adapter.disableClick(view);
                adapter.showFeedActions((TextView) view, holder);
                break;
            case R.id.class_feed_fragment_reply:
                AppLogger.debug(ClassFeedAdapter.TAG, "comment");
                adapter.commentOnFeed((TextView) view, holder);
                break;
            case R.id.class_feed_fragment_like:
                AppLogger.debug(ClassFeedAdapter.TAG, "like");
                // Uses the same guard as collect; LikeToggleCallback re-enables the view on both
                // success and failure.
                adapter.disableClick(view);
                adapter.toggleLike((TextView) view, holder);
                break;
            case R.id.class_feed_retry:
                adapter.retryFakeFeed((TextView) view, holder);
                break;
            case R.id.class_feed_fragment_show_more:
                holder.feedBean.flagged = true;
                adapter.reloadComments((TextView) view, holder);
                break;
            case R.id.fragment_class_group_item_itv:
                // A tap replies unless the tag holds a Comment written by the current user, in
                // which case the comment menu opens; an untagged view also replies. For example, a
                // comment by user 7 opens the menu for current user 7 but replies for user 8.
                Comment comment = (Comment) view.getTag();
                if (comment == null || comment.user.userId != adapter.currentUser.userId) {
                    adapter.replyToComment((TextView) view, holder);
                } else {
                    adapter.showCommentMenu((RichTextView) view, holder);
                }
                break;
        }
    }

}
