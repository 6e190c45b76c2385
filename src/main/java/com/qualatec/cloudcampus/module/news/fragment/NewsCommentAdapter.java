/*
 * Binds each NewsCommentDetail to one row of the comment list. It reads the author, content, time
 * and like count, fills the row's views, and attaches like and delete click listeners that call
 * back into the owning NewsCommentFragment. The fragment decides how the like count and icon look
 * through setLikeState, and whether the comment belongs to the current user through isOwnComment.
 */
package com.qualatec.cloudcampus.module.news.fragment;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.appframework.util.AppUserConfig;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.manger.ImageLoaderHelper;
import com.qualatec.cloudcampus.view.CircleUrlImageView;
import com.qualatec.cloudcampus.view.RichTextView;
import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;
import com.qualatec.cloudcampus.view.adapter.ViewHolder;
import com.qualatec.thrift.cloudcampus.NewsCommentDetail;
import com.qualatec.thrift.cloudcampus.UserChip;

import java.util.List;

class NewsCommentAdapter extends SingleLayoutListAdapter<NewsCommentDetail> {

    /**
     * The owning fragment, used for ownership checks, like rendering and the actions started by
     * the click listeners.
     */
    final NewsCommentFragment fragment;

    NewsCommentAdapter(NewsCommentFragment fragment, Context context, int layoutId, List<NewsCommentDetail> datas) {
        super(context, layoutId, datas);
        this.fragment = fragment;
    }

    @Override
    protected void convert(ViewHolder holder, NewsCommentDetail commentDetail) {
        CircleUrlImageView avatar = holder.getView(R.id.item_news_comment_avatar);
        TextView name = holder.getView(R.id.item_news_comment_name);
        TextView school = holder.getView(R.id.item_news_comment_school);
        RichTextView content = holder.getView(R.id.item_news_comment_content);
        TextView timeView = holder.getView(R.id.item_news_comment_time);
        TextView like = holder.getView(R.id.item_news_comment_like);
        TextView del = holder.getView(R.id.item_news_comment_del);

        // These defaults leave the author fields blank and the delete button hidden when the
        // comment has no creator.
        String headUrl = "";
        String userName = "";
        String schoolName = "";
        boolean isShowDel = false;

        UserChip userChip = commentDetail.creator;
        if (StringUtils.isNotEmpty(userChip)) {
            headUrl = userChip.avatarURL;
            userName = userChip.name;
            schoolName = userChip.school;
            // The delete button is shown only when the creator's user id matches the signed-in
            // user's id.
            isShowDel = fragment.isOwnComment(userChip);
        }
        String contentStr = commentDetail.content;
        // The comment time is formatted by AppUserConfig.formatTime before it is shown.
        String comnTime = AppUserConfig.formatTime(commentDetail.commentTime);
        long likePraiseCount = commentDetail.praiseCount;

        ImageLoader.getInstance().displayImage(headUrl, avatar, ImageLoaderHelper.avatarOptions());
        name.setText(userName);
        school.setText(schoolName);
        content.setText(contentStr);
        timeView.setText(comnTime);
        // This plain count is overwritten straight away by setLikeState, which pads it and shows
        // only spaces for a zero count.
        like.setText(String.valueOf(likePraiseCount));
        del.setVisibility(isShowDel ? View.VISIBLE : View.GONE);
        fragment.setLikeState(like, likePraiseCount, commentDetail.isLiked);
        // Visitors get no like listener attached on this bind.
        if (!AccountManager.getInstance().isVisitor()) {
            like.setOnClickListener(new LikeClickListener(this, commentDetail));
        }
        // The delete listener is attached even when the button is hidden. A new one is created on
        // every bind, so it refers to the comment now shown in the row.
        del.setOnClickListener(new DeleteClickListener(this, commentDetail));
    }

}
