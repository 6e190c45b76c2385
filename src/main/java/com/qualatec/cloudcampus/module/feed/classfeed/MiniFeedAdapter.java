/*
 * Fills one row of the message list from a MiniFeedBean: who acted, when, what they did, and a
 * preview of the feed they acted on. The action line depends on the mini feed type. The preview
 * pairs the origin feed's text, or a share title for share feeds, with the feed's first photo. A
 * bean without a miniFeed skips all binding and gets no click listeners.
 */
package com.qualatec.cloudcampus.module.feed.classfeed;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qualatec.appframework.util.StringUtils;
import com.qualatec.appframework.util.AppUserConfig;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.module.feed.bean.MiniFeedBean;
import com.qualatec.cloudcampus.view.CircleUrlImageView;
import com.qualatec.cloudcampus.view.RichTextView;
import com.qualatec.cloudcampus.view.UrlImageView;
import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;
import com.qualatec.cloudcampus.view.adapter.ViewHolder;
import com.qualatec.thrift.cloudcampus.LinkText;
import com.qualatec.thrift.cloudcampus.MiniFeed;
import com.qualatec.thrift.cloudcampus.Share;

import java.util.List;

class MiniFeedAdapter extends SingleLayoutListAdapter<MiniFeedBean> {
    /**
     * Also used by MiniFeedClickListener for its log line.
     */
    static final String TAG = MiniFeedAdapter.class.getSimpleName();

    final MineMessageActivity activity;

    MiniFeedAdapter(MineMessageActivity activity, Context context, int layoutId, List<MiniFeedBean> data) {
        super(context, layoutId, data);
        this.activity = activity;
    }

    @Override
    protected void convert(final ViewHolder holder, final MiniFeedBean bean) {
        LinearLayout layout = (LinearLayout) holder.getView(R.id.mini_feed_layout);
        CircleUrlImageView avatarIv = (CircleUrlImageView) holder.getView(R.id.mini_feed_avatar);
        RichTextView contentTV = (RichTextView) holder.getView(R.id.mini_feed_replier_info);
        RichTextView commentView = (RichTextView) holder.getView(R.id.mini_feed_comment);
        TextView timeTv = (TextView) holder.getView(R.id.mini_feed_time);

        RichTextView contentPreviewTV = (RichTextView) holder.getView(R.id.mini_feed_content_preview);
        UrlImageView imgPreview = (UrlImageView) holder.getView(R.id.mini_feed_img_preview);

        final MiniFeed miniFeed = bean.miniFeed;
        if (miniFeed != null) {
            // The activity builds the replier line from the acting user and the reply.
            activity.bindContent(contentTV, miniFeed.user, miniFeed.reply);
            avatarIv.setUrl(miniFeed.user.avatarURL);
            timeTv.setText(AppUserConfig.formatTime(miniFeed.createTime));

            int type = miniFeed.getType();
            LinkText comment = null;
            boolean isPostComment = false;
            boolean isCollect = false;
            boolean isLike = false;
            // Type 1 is a comment and shows the comment text. Type 2 shows 赞了你的动态 (liked your
            // post) and type 3 shows 收藏了你的动态 (collected your post). Any other type leaves the line
            // empty.
            if (type == 1) {
                comment = miniFeed.getContent();
                isPostComment = true;
            } else if (type == 2) {
                isLike = true;
            } else if (type == 3) {
                isCollect = true;
            }
            // Cleared first because rows are reused and an unknown type sets no text.
            commentView.setText("");

            if (isPostComment) {
                commentView.setText(comment.getText());
            }
            if (isCollect) {
                commentView.setText("收藏了你的动态");
            }
            if (isLike) {
                commentView.setText("赞了你的动态");
            }

            LinkText originContent = miniFeed.getOrigin().getContent();

            List<String> photos = miniFeed.getOrigin().getPhotoList();
            // Starts empty, so a feed without photos takes the no-image branch below.
            String imgUrl = "";
            if (!StringUtils.isEmpty(photos)) {
                // Only the first photo is previewed.
                imgUrl = photos.get(0);
            }
            int originType = miniFeed.getOrigin().feedType;
            // For a share feed (type 1) with a share present, the share title replaces the origin
            // text.
            if (originType == 1) {
                Share share = miniFeed.getOrigin().share;
                if (StringUtils.isNotEmpty(share)) {
                    originContent = new LinkText(share.title);
                }
            }

            // There are four cases. With a photo, the preview shows the text or 图片： (picture:).
            // Without one, the image is hidden and the preview shows the text or 无 (none).
            if (!StringUtils.isEmpty(imgUrl)) {
                imgPreview.setVisibility(View.VISIBLE);
                imgPreview.setUrl(imgUrl);
                if (!StringUtils.isEmpty(originContent)) {
                    contentPreviewTV.setText(originContent.getText());
                } else {
                    contentPreviewTV.setText("图片：");
                }
            } else {
                imgPreview.setVisibility(View.GONE);
                if (!StringUtils.isEmpty(originContent)) {
                    contentPreviewTV.setText(originContent.getText());
                } else {
                    contentPreviewTV.setText("无");
                }
            }

            // New listeners are created on each bind so they hold this row's current bean.
            layout.setOnClickListener(new MiniFeedClickListener(this, bean));
            avatarIv.setOnClickListener(new AvatarClickListener(this, bean));
        }

    }
}
