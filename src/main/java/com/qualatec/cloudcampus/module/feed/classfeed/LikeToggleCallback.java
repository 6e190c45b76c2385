/*
 * Applies a successful like toggle to a feed item. It adds or removes the current user in the
 * feed's like list, choosing by the like flag before flipping it. It then rebuilds the clickable
 * liker names, shows or hides the like and chat areas, updates the like count, persists the
 * FeedBean and re-enables the like view. The feed is captured at construction and written back to
 * the holder's bean at the end. Failure only re-enables the view.
 */
package com.qualatec.cloudcampus.module.feed.classfeed;

import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.module.feed.bean.FeedBean;
import com.qualatec.cloudcampus.module.feed.classfeed.ClassFeedAdapter.OnCommentInputListener;
import com.qualatec.cloudcampus.module.feed.classfeed.ClassFeedAdapter.ViewHolder;
import com.qualatec.thrift.cloudcampus.Feed;
import com.qualatec.thrift.cloudcampus.UserInfo;

import java.util.ArrayList;

/**
 * @ClassName: LikeToggleCallback
 * @Description: like回调
 */
class LikeToggleCallback implements OnCommentInputListener {

    final TextView             textView;
    final ViewHolder           holder;
    /**
     * Not final: it holds the feed taken from the holder when the callback was created.
     */
    Feed                       feed;
    final ClassFeedAdapter     adapter;

    LikeToggleCallback(ClassFeedAdapter adapter, ViewHolder holder, TextView textView) {
        this.adapter = adapter;
        this.holder = holder;
        this.textView = textView;
        this.feed = holder.feedBean.feed;
    }

    @Override
    public void onSuccess(Object... data) {
        TextView likeMager = holder.likeMembersView;  //点赞的人
        FrameLayout likeLayout = holder.likeLayout;
        LinearLayout chatLayout = holder.chatLayout;
        // An empty like list is replaced by a new one so the add below works.
        if (StringUtils.isEmpty(this.feed.likeList)) {
            this.feed.likeList = new ArrayList<>();
        }

        UserInfo user;
        // isLiked still holds the state before the toggle: liked means remove, otherwise add. Only
        // the first entry matching the current user's id is removed, so likes by users 3 and 7
        // with current user 7 leave just user 3.
        if (this.feed.isLiked) {
            for (int i = 0; i < this.feed.likeList.size(); i++) {
                user = this.feed.likeList.get(i);
                if (user.userId == this.adapter.currentUser.userId) {
                    this.feed.likeList.remove(i);
                    break;
                }
            }
        } else {
            this.feed.likeList.add(adapter.currentUser);
        }

        this.feed.setIsLiked(!this.feed.isLiked);

        if (StringUtils.isNotEmpty(this.feed.likeList)) {
            SpannableStringBuilder builder = adapter.buildLikerNames(this.feed.likeList);
            // Drops the builder's last character before display; this branch runs only with a
            // non-empty like list.
            builder.delete(builder.length() - 1, builder.length());
            likeMager.setText(builder);
            likeMager.setMovementMethod(LinkMovementMethod.getInstance());
            likeLayout.setVisibility(View.VISIBLE);
        } else {
            likeLayout.setVisibility(View.GONE);
        }

        this.adapter.setLikeCount(textView, this.feed.likeList, this.feed.isLiked);
        // The chat area stays visible while either likes or comments remain.
        chatLayout.setVisibility(this.adapter.hasItems(this.feed.likeList) || this.adapter.hasItems(this.feed.commentList) ? View.VISIBLE : View.GONE);
        this.holder.feedBean.feed = this.feed;
        this.adapter.saveToDatabase(FeedBean.class, this.holder.feedBean);
        // Re-enables the like view that the click listener disabled before the request.
        adapter.enableClick(textView);
    }

    @Override
    public void onFailure() {
        adapter.enableClick(textView);
    }
}
