/*
 * Binds class-feed items into list rows. convert fills each row either from a server Feed or from
 * a locally built FakeFeed, then picks which controls show from ownership, likes, comments, share
 * data and the fake item's flagged state. Each bind builds a fresh ViewHolder holding the row's
 * views and its FeedBean. setItemClick and bindLongClick attach FeedClickListener and
 * FeedLongClickListener objects that call back into this adapter's action methods, which pass the
 * work to the FeedActionHandler given to the constructor, wrapped in callback objects. One
 * FeedInputPopup serves every row for typing comments, and unsent text is kept per feed or comment
 * id in replyDrafts.
 */
package com.qualatec.cloudcampus.module.feed.classfeed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.appframework.util.AppUserConfig;
import com.qualatec.appframework.util.DeviceUtil;
import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.data.DatabaseHelper;
import com.qualatec.cloudcampus.manger.ImageLoaderHelper;
import com.qualatec.cloudcampus.module.feed.FeedInputPopup;
import com.qualatec.cloudcampus.module.feed.bean.FakeFeed;
import com.qualatec.cloudcampus.module.feed.bean.FeedBean;
import com.qualatec.cloudcampus.module.report.ReportEvent;
import com.qualatec.cloudcampus.ui.IntentLauncher;
import com.qualatec.cloudcampus.util.ScreenUtil;
import com.qualatec.cloudcampus.util.SpanUtils;
import com.qualatec.cloudcampus.util.UrlRouter;
import com.qualatec.cloudcampus.util.UserNicknameUtils;
import com.qualatec.cloudcampus.view.CircleUrlImageView;
import com.qualatec.cloudcampus.view.ExpandableTextView;
import com.qualatec.cloudcampus.view.ImageGridViewLinearLayout;
import com.qualatec.cloudcampus.view.LinkMovementHelper;
import com.qualatec.cloudcampus.view.RichTextView;
import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;
import com.qualatec.thrift.cloudcampus.Comment;
import com.qualatec.thrift.cloudcampus.Feed;
import com.qualatec.thrift.cloudcampus.LinkText;
import com.qualatec.thrift.cloudcampus.Share;
import com.qualatec.thrift.cloudcampus.UserInfo;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 班级动态列表适配器
 */
public class ClassFeedAdapter extends SingleLayoutListAdapter<FeedBean> {

    static final String TAG = ClassFeedAdapter.class.getSimpleName();

    /**
     * Expand state of each row's ExpandableTextView, passed to its setText together with the row
     * position in convert; the one array is shared by all rows.
     */
    private final SparseBooleanArray expandedStates = new SparseBooleanArray();
    Context context;
    /**
     * Read once when the adapter is built. isOwnFeed and showCommentMenu compare user ids against
     * it, so a later account switch is not reflected until a new adapter is created.
     */
    UserInfo currentUser = AccountManager.getInstance().getUserInfo();
    /**
     * A single popup reused by every row; each opening resets its hint, max length, dismiss
     * listener and input text, so nothing from the previous use leaks through.
     */
    private FeedInputPopup commentInputBar = null;
    /**
     * Receiver of all feed actions. When it is null, setItemClick attaches no click listeners, but
     * bindLongClick still binds long clicks.
     */
    protected FeedActionHandler actionListener;
    /**
     * 存放评论草稿，以动态id或评论id为键
     */
    Map<Long, String> replyDrafts = new HashMap<>();

    public interface OnCommentInputListener {
        void onSuccess(Object... args);

        void onFailure();

    }

    public interface OnFeedActionListener {
        void onConfirm();

        void onCancel();
    }

    /**
     * The shared comment popup is created eagerly here. The context is also kept for inflating
     * comment rows and for loading strings, colors and drawables.
     */
    public ClassFeedAdapter(Context context, int itemLayoutId, List<FeedBean> datas, FeedActionHandler actionListener) {
        super(context, itemLayoutId, datas);
        this.context = context;
        this.actionListener = actionListener;
        this.commentInputBar = new FeedInputPopup(context);
    }

    @Override
    protected void convert(com.qualatec.cloudcampus.view.adapter.ViewHolder viewHolder, FeedBean bean) {
        // A null item returns before anything is set, so the row keeps whatever the previous bind
        // showed.
        if (null == bean) {
            return;
        }
        // A new holder is built on every bind instead of being stored on the row. Listeners
        // attached below capture this holder, so a click acts on the FeedBean bound most recently.
        ViewHolder holder = new ViewHolder();
        holder.contentText = (ExpandableTextView) viewHolder.getView(R.id.expand_text_view);
        holder.avatarView = (CircleUrlImageView) viewHolder.getView(R.id.class_feed_fragment_icon);
        holder.nameView = (TextView) viewHolder.getView(R.id.class_feed_fragment_name);
        holder.timeView = (TextView) viewHolder.getView(R.id.class_feed_fragment_tv_time);
        holder.richContent = (RichTextView) viewHolder.getView(R.id.expandable_text);
        holder.photoGrid = (ImageGridViewLinearLayout) viewHolder.getView(R.id.class_feed_fragment_photos_stub);
        holder.roleView = (TextView) viewHolder.getView(R.id.user_info_role_des);
        holder.collectView = (TextView) viewHolder.getView(R.id.class_feed_fragment_collection);
        holder.likeView = (TextView) viewHolder.getView(R.id.class_feed_fragment_like);
        holder.replyView = (TextView) viewHolder.getView(R.id.class_feed_fragment_reply);
        holder.deleteView = (TextView) viewHolder.getView(R.id.class_feed_fragment_delete_btn);
        holder.retryView = (TextView) viewHolder.getView(R.id.class_feed_retry);
        holder.chatLayout = (LinearLayout) viewHolder.getView(R.id.class_feed_fragment_chat_ll);
        holder.likeLayout = (FrameLayout) viewHolder.getView(R.id.class_feed_fragment_like_ll);
        holder.likeMembersView = (TextView) viewHolder.getView(R.id.class_feed_fragment_like_member);
        holder.replyLayout = (LinearLayout) viewHolder.getView(R.id.class_feed_fragment_reply_ll);
        holder.commentContainer = (LinearLayout) viewHolder.getView(R.id.classGroup_ll_chat);
        holder.showMoreView = (TextView) viewHolder.getView(R.id.class_feed_fragment_show_more);

        holder.shareLayout = (LinearLayout) viewHolder.getView(R.id.share_layout);
        holder.shareIcon = (ImageView) viewHolder.getView(R.id.share_icon);
        holder.shareTitle = (RichTextView) viewHolder.getView(R.id.share_title);

        holder.fromView = (TextView) viewHolder.getView(R.id.item_class_feed_from_tv);
        holder.newsLayout = (RelativeLayout) viewHolder.getView(R.id.news_rich_layout);


        holder.feedBean = bean;
        final Feed feed = bean.feed;
        boolean isFakeFeed = bean.isFake;
        FakeFeed fakeFeed = bean.fakeFeed;

        // A bean marked fake must carry fakeFeed, and a real one must carry feed. Otherwise a
        // toast is shown and the row keeps its prior content.
        if (isFakeFeed && fakeFeed == null) {
            ToastUtil.show("fakeFeed is null");
            return;
        }
        if (!isFakeFeed && feed == null) {
            ToastUtil.show("Feed is null");
            return;
        }

        //设置数据
        String userRole = null;
        String icon = null;
        String time;
        CharSequence from = null;
        String content = null;
        long collectedCount = 0;

        // These defaults stand for fake items, which carry no likes, comments or collect count, so
        // their counters show the prompt strings.
        boolean isLiked = false, isCollected = false;
        List<UserInfo> likeList = null;
        List<Comment> commentList = null;
        final ArrayList<String> photoList = new ArrayList<>();
        CharSequence author = null;
        boolean isFaked = false;

        // Clicks are re-enabled first because a recycled row may have been disabled by an earlier
        // fake-item bind.
        holder.replyView.setClickable(true);
        holder.likeView.setClickable(true);

        if (isFakeFeed) {//构造出来的重新发送的Item
            // The role tag and the clickable name target come from the signed-in account, while
            // the avatar and nickname come from fakeFeed.user.
            userRole = AccountManager.getInstance().getUserInfo().tag;
            icon = fakeFeed.user.avatarURL;
            author = SpanUtils.userClickText(context, fakeFeed.user.nickName, AccountManager.getInstance().getUserId());
            time = AppUserConfig.formatTime(fakeFeed.time);
            isFaked = fakeFeed.flagged;

            disableClick(holder.replyView);
            disableClick(holder.likeView);

            if (fakeFeed.linkText != null && !TextUtils.isEmpty(fakeFeed.linkText.getText())) {
                content = fakeFeed.linkText.getText();
            }

            // Local image paths are wrapped with the image loader's file scheme so the photo grid
            // can load them through the same path as remote URLs.
            if (StringUtils.isEmpty(fakeFeed.images)) {
                // 纯文本
            } else {
                for (String photo : fakeFeed.images) {
                    photoList.add(ImageDownloader.Scheme.FILE.wrap(photo));
                }
            }
        } else {
            userRole = feed.user.tag;
            icon = feed.user.avatarURL;
            author = SpanUtils.userClickText(context, feed.user.nickName, feed.user.getUserId());
            time = AppUserConfig.formatTime(feed.getCreateTime());

            if (feed.content != null && !TextUtils.isEmpty(feed.content.getText())) {
                content = feed.content.getText();
            }

            // Photos come from the server list, but collectPhotoPaths swaps in local files when a
            // fakeFeed with images is still attached to the bean.
            if (StringUtils.isNotEmpty(feed.photoList)) {
                collectPhotoPaths(bean, photoList);
            }

            isLiked = feed.isLiked;
            isCollected = feed.isCollected;
            likeList = feed.likeList;
            commentList = feed.commentList;
            collectedCount = feed.collectedCount;

            // When a scope is present it becomes a linked source label; only real feeds get this
            // label.
            LinkText _scope = feed.scope;
            if (StringUtils.isNotEmpty(_scope)) {
                from = SpanUtils.linkText(context, _scope);
            }
        }

        if (StringUtils.isNotEmpty(userRole)) {
            holder.roleView.setVisibility(View.VISIBLE);
            holder.roleView.setText(userRole);
            // The role label size is 28 px converted to dp.
            holder.roleView.setTextSize(ScreenUtil.pxToDp(28.0F));
        } else {
            holder.roleView.setVisibility(View.GONE);
        }

        holder.avatarView.setUrl(icon);
        holder.nameView.setText(author);
        holder.timeView.setText(time);
        // The movement method is what lets the clickable span from SpanUtils.userClickText respond
        // to taps.
        holder.nameView.setMovementMethod(LinkMovementMethod.getInstance());

        if (!StringUtils.isEmpty(content)) {
            // The row position keys the shared expandedStates, so the expand state is tied to the
            // list position rather than to the view.
            holder.contentText.setText(content, expandedStates, viewHolder.getPosition());
            holder.richContent.setGravity(Gravity.CENTER_VERTICAL);
            holder.contentText.setVisibility(View.VISIBLE);
            bindLongClick(holder.richContent, holder);
            SpanUtils.linkify(holder.richContent);
        } else {
            holder.contentText.setVisibility(View.GONE);
        }

        // The news and share sections start hidden on each bind so a recycled row does not keep
        // them. Any photos then reveal the grid along with the news container.
        holder.newsLayout.setVisibility(View.GONE);
        holder.shareLayout.setVisibility(View.GONE);
        if (!StringUtils.isEmpty(photoList)) {
            holder.photoGrid.setVisibility(View.VISIBLE);
            holder.photoGrid.setImageUrls(photoList);
            holder.newsLayout.setVisibility(View.VISIBLE);
        } else {
            holder.photoGrid.setVisibility(View.GONE);
        }

        //分享
        if (!isFakeFeed && feed.feedType == 1) {
            holder.photoGrid.setVisibility(View.GONE);
            holder.shareLayout.setVisibility(View.VISIBLE);
            holder.newsLayout.setVisibility(View.VISIBLE);

            Share share = feed.share;
            if (share != null) {
                // The cover loads at the icon's layout width and height, so share_icon must sit in
                // a LinearLayout for this cast to succeed.
                LinearLayout.LayoutParams iconLayoutParam = (LinearLayout.LayoutParams) holder.shareIcon.getLayoutParams();
                ImageLoaderHelper.displayImage(share.coverURL, iconLayoutParam.width, iconLayoutParam.height, holder.shareIcon);
                holder.shareTitle.setText(share.title);
                // Only a non-null share wires the card's click; with a null share the card is
                // still made visible.
                setItemClick(holder.shareLayout, holder);
            }
        }

        //设置个人收藏
        setCollectText(holder.collectView, isCollected, collectedCount);

        //设置赞和评论的个数
        setLikeCount(holder.likeView, likeList, isLiked);
        setCommentCount(holder.replyView, commentList);

        //设置评论
        holder.commentContainer.removeAllViews();

        // Per-bind visibility defaults are reset here; the branches below only switch on what
        // applies.
        holder.showMoreView.setVisibility(View.GONE);
        holder.retryView.setVisibility(View.GONE);
        holder.likeView.setVisibility(View.VISIBLE);
        holder.replyView.setVisibility(View.VISIBLE);
        holder.fromView.setVisibility(View.GONE);

        // Fake items offer only delete. When the item is flagged, the like and reply buttons give
        // way to a retry button.
        if (isFakeFeed) {
            //根据数据的状态设置UI
            holder.deleteView.setVisibility(View.VISIBLE);
            holder.collectView.setVisibility(View.GONE);
            holder.chatLayout.setVisibility(View.GONE);
            if (isFaked) {
                holder.likeView.setVisibility(View.GONE);
                holder.replyView.setVisibility(View.GONE);
                holder.retryView.setVisibility(View.VISIBLE);
                setItemClick(holder.retryView, holder);
            }
        } else {
            // Owners may delete but not collect; other users may collect but not delete.
            boolean isOwnFeed = isOwnFeed(bean.feed);
            holder.deleteView.setVisibility(isOwnFeed ? View.VISIBLE : View.GONE);
            holder.collectView.setVisibility(isOwnFeed ? View.GONE : View.VISIBLE);

            // The social block shows when there is at least one like or at least one comment.
            boolean _hasSocialInfo = hasItems(likeList) || hasItems(commentList);
            holder.chatLayout.setVisibility(_hasSocialInfo ? View.VISIBLE : View.GONE);

            if (StringUtils.isNotEmpty(from)) {
                holder.fromView.setVisibility(View.VISIBLE);
                holder.fromView.setText(from);
                holder.fromView.setMovementMethod(LinkMovementHelper.getInstance());
            }

            if (hasItems(likeList)) {
                holder.likeLayout.setVisibility(View.VISIBLE);
                SpannableStringBuilder builder = buildLikerNames(feed.likeList);
                builder.delete(builder.length() - 1, builder.length()); //trim end
                holder.likeMembersView.setText(builder);
                holder.likeMembersView.setMovementMethod(LinkMovementMethod.getInstance());
            } else {
                holder.likeLayout.setVisibility(View.GONE);
            }


            if (hasItems(commentList)) {
                int commentCount = feed.commentList.size();
                holder.replyLayout.setVisibility(View.VISIBLE);
                holder.chatLayout.setVisibility(View.VISIBLE);

                //先清空评论容器
                holder.commentContainer.removeAllViews();
                // With 20 or more comments and bean.flagged false, only the first 20 are rendered
                // and show-more appears. For example, 35 comments render 20, and reloadComments
                // later renders all 35. With flagged true, all comments are rendered at once.
                if (feed.commentList.size() >= 20 && !bean.flagged) {
                    holder.showMoreView.setVisibility(View.VISIBLE);
                    commentCount = 20;
                }

                //设置评论并监听事件
                renderComments(holder, commentCount);
                setItemClick(holder.showMoreView, holder);
            } else {
                holder.commentContainer.removeAllViews();
                holder.replyLayout.setVisibility(View.GONE);
            }
        }


        if (!isFakeFeed) {
            // The avatar carries the bean as its tag and gets no holder. Fake items get no avatar,
            // like, reply or collect listeners, but both kinds of item get delete.
            bindFeedTag(holder.avatarView, bean);
            setItemClick(holder.likeView, holder);
            setItemClick(holder.replyView, holder);
            setItemClick(holder.collectView, holder);
        }
        setItemClick(holder.deleteView, holder);

        // When DeviceUtil.isSupported is false, the method returns before the background is set,
        // so the row keeps its current background.
        if (!DeviceUtil.isSupported()) {
            return;
        }

        // Fake items get a light gray background so they stand apart from the white real items.
        viewHolder.getView(R.id.class_feed_fragment_layout).setBackgroundColor(isFakeFeed ? Color.LTGRAY : Color.WHITE);
    }

    /**
     * 组装点赞用户的昵称列表文本
     */
    SpannableStringBuilder buildLikerNames(List<UserInfo> likeList) {
        // Starts with two spaces and an ideographic space as padding, then appends each liker's
        // clickable display name followed by an ideographic comma. convert removes the final
        // comma.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("  \u3000");
        for (UserInfo user : likeList) {
            String userNickName = UserNicknameUtils.getDisplayName(user);
            builder.append(SpanUtils.userClickText(context, userNickName, user.userId).append("\u3001"));
        }
        return builder;
    }

    /**
     * 将照片路径搜集到photoList,如果fakeFeed带有图片，则生成可供ImageLoader解析的统一资源标识符
     */
    private void collectPhotoPaths(FeedBean bean, ArrayList<String> photoList) {
        // Walks the server photo list by index. For each index that fakeFeed.images also covers
        // and whose local file exists, the wrapped local path replaces the server URL. For
        // example, with 3 server photos and 2 local images of which only the first exists, the
        // result is local1, server2, server3. feed.photoList must be non-null; convert checks this
        // before calling.
        Feed feed = bean.feed;
        FakeFeed fakeFeed = bean.fakeFeed;
        for (int i = 0; i < feed.photoList.size(); i++) {
            String photo = feed.getPhotoList().get(i);
            if (fakeFeed != null) {
                if(StringUtils.isNotEmpty(fakeFeed.images) && i < fakeFeed.images.size()){
                    File imageFile = new File(fakeFeed.images.get(i));
                    if (imageFile.exists()) {
                        photo = ImageDownloader.Scheme.FILE.wrap(fakeFeed.images.get(i));
                    }
                }
            }
            photoList.add(photo);
        }
    }

    /**
     * 根据给出的评论条数渲染评论列表
     */
    private void renderComments(ViewHolder holder, int commentCount) {
        // Reads from holder.feedBean.feed.commentList, so commentCount must not exceed its size.
        // Each view is tagged with its Comment so that the click and long-click handlers can tell
        // which comment was hit.
        for (int i = 0; i < commentCount; i++) {
            // After the loop, holder.replier holds the user of the last rendered comment, because
            // it is overwritten on every pass.
            holder.replier = null;
            Comment comment = holder.feedBean.feed.commentList.get(i);
            RichTextView commentView;
            // A comment with a reply target gets the target's clickable name inserted after the
            // commenter's name.
            if (comment.reply != null) {
                commentView = buildCommentView(comment.content.getText(), comment.user, comment.reply);
            } else {
                commentView = buildCommentView(comment.content.getText(), comment.user, null);
            }
            holder.replier = comment.user;

            commentView.setTag(comment);
            setItemClick(commentView, holder);
            bindLongClick(commentView, holder);
            holder.commentContainer.addView(commentView);
        }
    }

    /**
     * The owner is the feed's user. If StringUtils reports that user empty, the feed does not
     * count as the current user's own.
     */
    private boolean isOwnFeed(Feed feed) {
        UserInfo owner = feed.user;
        return !StringUtils.isEmpty(owner) && owner.userId == currentUser.userId;
    }

    /**
     * The tag carries the bean for onAvatarClick, and a null holder is passed because the avatar
     * action works from the tag.
     */
    private void bindFeedTag(View view, FeedBean bean) {
        if (view == null || bean == null) {
            return;
        }
        view.setTag(bean);
        setItemClick(view, null);
    }

    void setItemClick(View view, ViewHolder holder) {
        if (actionListener != null) {
            view.setOnClickListener(new FeedClickListener(this, view, holder));
        }
    }

    /**
     * Appends title, summary and cover URL to jumpUrl as extra query parameters joined with '&'.
     * Routing only happens when the context is an Activity.
     */
    void openShareLink(LinearLayout v, ViewHolder holder) {
        Share share = holder.feedBean.feed.share;
        if (context instanceof Activity) {
            String linkUrl = share.jumpUrl + "&title=" + share.title + "&summary=" + share.summary + "&coverUrl=" + share.coverURL;
            UrlRouter.getInstance().route((Activity) context, linkUrl);
        }
    }

    /**
     * An empty target shows a toast. Otherwise, when the feed and its author exist, the author's
     * profile opens and the avatar-click event is reported.
     */
    public void onAvatarClick(Object target) {
        FeedBean feedBean = (FeedBean) target;
        if (StringUtils.isEmpty(target)) {
            ToastUtil.show("null feedBean");
        } else if (feedBean.feed != null && feedBean.feed.getUser() != null) {
            IntentLauncher.enterUserProfile(context, String.valueOf(feedBean.feed.getUser().getUserId()));
            ReportEvent.CLASS_FEED_AVATAR.sendEvent();
        }
    }

    /**
     * Notifies the handler with the fake feed's time and restores the like and reply buttons. It
     * then clears the flag and stores the bean through createOrUpdate, so a reload from the
     * database shows the item unflagged.
     */
    void retryFakeFeed(TextView view, ViewHolder holder) {
        actionListener.onActionDone(holder.feedBean.fakeFeed.time);

        holder.likeView.setVisibility(View.VISIBLE);
        holder.replyView.setVisibility(View.VISIBLE);
        holder.retryView.setVisibility(View.GONE);

        holder.feedBean.fakeFeed.flagged = false;
        saveToDatabase(FeedBean.class, holder.feedBean);
    }


    void bindLongClick(RichTextView comment, ViewHolder holder) {
        comment.setOnLongClickListener(new FeedLongClickListener(this, comment, holder));
    }

    /**
     * 显示复制和删除操作菜单
     */
    void showCommentMenu(RichTextView target, ViewHolder holder) {
        // The comment's author gets the copy-and-delete menu; everyone else, or a view without a
        // Comment tag, gets copy only.
        final Comment comment = (Comment) target.getTag();
        int copyWithDeleteActionStringArrayId = R.array.class_feed_dialog_copy;
        if (comment != null && comment.user != null && comment.user.userId == currentUser.userId) {
            copyWithDeleteActionStringArrayId = R.array.class_feed_dialog_copy_and_delete;
        }
        actionListener.notifyResult(new CommentActionCallback(this, target, holder, comment), copyWithDeleteActionStringArrayId);
    }

    /**
     * 点赞/取消点赞
     */
    void toggleLike(TextView likeBtn, ViewHolder holder) {
        // The callback receives the holder and button so the row can be updated once the handler
        // finishes.
        actionListener.toggleLike(new LikeToggleCallback(this, holder, likeBtn), holder.feedBean.feed);
    }


    final void showFeedActions(TextView collectionBtn, final ViewHolder holder) {
        // Collect toggling goes through the handler, and CollectToggleCallback holds the button
        // and holder for updating the row.
        actionListener.toggleCollect(new CollectToggleCallback(this, holder, collectionBtn), holder.feedBean.feed);
    }

    /**
     * 显示回复评论操作的输入框
     */
    final void replyToComment(TextView target, ViewHolder holder) {
        // Only views tagged with a Comment open a reply. The hint prefixes the target's display
        // name, input is capped at 500 characters, and the draft for that comment id is loaded
        // after the popup is shown.
        if (target.getTag() instanceof Comment) {
            final Comment comment = (Comment) target.getTag();
            if ((!StringUtils.isEmpty(comment))) {
                UserInfo appliedUser = comment.user;
                commentInputBar.setHint("\u56de\u590d:" + UserNicknameUtils.getDisplayName(appliedUser));
                commentInputBar.setMaxLength(500);
                commentInputBar.show(target, new CommentReplyCallback(this, comment, holder, appliedUser), holder.feedBean.feed, appliedUser);
                // The dismiss listener and the draft both use the comment id, which keeps a reply
                // draft apart from the feed-level draft.
                setupCommentInput(commentInputBar, comment.commentId);
                restoreDraft(commentInputBar, comment.commentId);
            }
        }
    }

    /**
     * 评论动态
     */
    final void commentOnFeed(TextView target, ViewHolder holder) {
        // Feed-level comments use the feed id for the dismiss listener and the draft; the hint and
        // the 500-character cap are set before show.
        commentInputBar.setHint("\u8bc4\u8bba");
        commentInputBar.setMaxLength(500);
        commentInputBar.show(target, new CommentSendCallback(this, holder, target), holder.feedBean.feed);

        setupCommentInput(commentInputBar, holder.feedBean.feedId);
        restoreDraft(commentInputBar, holder.feedBean.feedId);
    }

    protected void showFeedOperations(ViewHolder holder) {
        // DeleteFeedCallback ties the handler's result back to this holder's bean.
        actionListener.bindFeed(new DeleteFeedCallback(this, holder), holder.feedBean);
    }

    /**
     * 显示全部评论
     */
    final void reloadComments(TextView btn, ViewHolder holder) {
        // Renders every comment and hides show-more, lifting the 20-comment cap. convert applies
        // the cap again on the next bind while bean.flagged is false.
        holder.commentContainer.removeAllViews();
        renderComments(holder, holder.feedBean.feed.commentList.size());
        btn.setVisibility(View.GONE);
    }

    void disableClick(View v) {
        v.setClickable(false);
    }

    void enableClick(View v) {
        v.setClickable(true);
    }


    /**
     * Bundles one bind's row views with its FeedBean. It is handed to every listener so the action
     * methods update the same row.
     */
    class ViewHolder {
        ExpandableTextView contentText;
        CircleUrlImageView avatarView;
        TextView nameView, timeView;
        TextView roleView;
        TextView collectView, likeView, replyView;
        ImageGridViewLinearLayout photoGrid;
        RichTextView richContent;
        TextView deleteView;
        UserInfo replier;//记录评论中的回复者
        LinearLayout chatLayout;
        FrameLayout likeLayout;
        LinearLayout replyLayout;
        LinearLayout commentContainer;
        TextView likeMembersView;
        TextView showMoreView;
        TextView retryView;
        LinearLayout shareLayout;
        ImageView shareIcon;
        RichTextView shareTitle;
        FeedBean feedBean;
        TextView fromView;
        RelativeLayout newsLayout;
    }


    <T> boolean hasItems(List<T> list) {
        return !StringUtils.isEmpty(list);
    }

    void setCollectText(TextView collectView, boolean isCollected, long collectedCount) {
        // A collected item formats collect_to_grow_up_album with the count. Otherwise parents and
        // students get collected_grow_up_album and teachers and school leaders get the leader
        // string, each filled with an empty string when the count is 0. For example, a student
        // with count 3 sees the format filled with 3.
        if (isCollected) {
            collectView.setText(String.format(context.getString(R.string.collect_to_grow_up_album), collectedCount));
        } else {
            AccountManager accountManager = AccountManager.getInstance();
            if (accountManager.isParent() || accountManager.isStudent()) {
                collectView.setText(String.format(context.getString(R.string.collected_grow_up_album), (collectedCount == 0) ? "" : collectedCount));
            } else if (accountManager.isTeacher() || accountManager.isSchoolLeader()) {
                collectView.setText(context.getString(R.string.collected_grow_up_album_leader, (collectedCount == 0) ? "" : collectedCount));
            }
        }
    }

    void setCommentCount(TextView commentView, List<Comment> commentList) {
        Drawable drawable;
        // An empty list shows the input_comment prompt; otherwise the count is shown, so 4
        // comments display "4".
        if (StringUtils.isEmpty(commentList)) {
            commentView.setText(context.getString(R.string.input_comment));
        } else {
            commentView.setText(commentList.size() + "");
        }
        drawable = getDrawableWithBounds(R.drawable.ic_comment);
        commentView.setCompoundDrawables(drawable, null, null, null);
    }

    void setLikeCount(TextView likeView, List<UserInfo> likeList, boolean isLiked) {
        Drawable drawable;
        if (StringUtils.isEmpty(likeList)) {
            likeView.setText(context.getString(R.string.like_feed));
        } else {
            likeView.setText(likeList.size() + "");
        }
        // The icon depends only on isLiked, and the text is the like count or the like_feed prompt
        // when there are none.
        drawable = isLiked ? getDrawableWithBounds(R.drawable.ic_liked) : getDrawableWithBounds(R.drawable.ic_like);
        likeView.setCompoundDrawables(drawable, null, null, null);
    }

    private Drawable getDrawableWithBounds(int resId) {
        Drawable drawable;
        drawable = context.getResources().getDrawable(resId);
        // Bounds must be set because setCompoundDrawables, unlike the intrinsic-bounds variant,
        // uses the drawable's own bounds and would draw nothing with empty ones.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    Comment buildComment(long commentId, String content, long feedId) {
        // Builds a Comment authored by the signed-in user, with the given ids and text and the
        // current time in milliseconds.
        Comment comment = new Comment();
        comment.commentId = commentId;
        comment.user = AccountManager.getInstance().getUserInfo();
        comment.content = new LinkText(content);
        comment.feedId = feedId;
        comment.createTime = System.currentTimeMillis();
        return comment;
    }

    /**
     * 构建评论的视图
     *
     * @param commentContent 评论内容
     * @param commenter      评论者
     * @param replier        被回复者，可为空
     * @return 渲染好的ListView当中的评论视图
     */
    RichTextView buildCommentView(String commentContent, UserInfo commenter, UserInfo replier) {
        RichTextView commentView;
        // Inflates the reply item layout and keeps its RichTextView; with a null parent,
        // renderComments' addView supplies the layout params.
        commentView = (RichTextView) View.inflate(context, R.layout.fragment_class_feed_reply_item, null).findViewById(R.id.fragment_class_group_item_itv);
        String commenterName = UserNicknameUtils.getDisplayName(commenter);
        String replierName = UserNicknameUtils.getDisplayName(replier);
        SpannableStringBuilder builder = new SpannableStringBuilder(SpanUtils.userClickText(context, commenterName, commenter.userId));
        // The reply target's name is inserted only when both the replier and its display name are
        // non-empty; otherwise the text reads "commenter: text".
        if (StringUtils.isNotEmpty(replierName) && StringUtils.isNotEmpty(replier)) {
            builder.append(" \u56de\u590d ");
            builder.append(SpanUtils.userClickText(context, replierName, replier.userId));
        }
        // The separator is colored classGroup_tv_cyan, and a space follows the comment text.
        builder.append(colorText(": "));
        builder.append(commentContent + " ");
        commentView.setGravity(Gravity.CENTER_VERTICAL);
        commentView.setText(builder);
        SpanUtils.linkify(commentView);
        return commentView;
    }

    private SpannableStringBuilder colorText(CharSequence source) {
        SpannableStringBuilder ssb = new SpannableStringBuilder(source);
        ssb.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.classGroup_tv_cyan)), 0, ssb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    <T> void saveToDatabase(Class cls, T data) {
        // Inserts or updates the row by its id. A SQLException is only printed, so callers
        // continue as if the save succeeded.
        try {
            DatabaseHelper.getHelper().getDao(cls).createOrUpdate(data);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    private void setupCommentInput(FeedInputPopup inputBar, long commentId) {
        // The dismiss callback is given the id that the typed text belongs to.
        inputBar.setDismissListener(new FeedTextCallback(this, commentId));
    }

    private void restoreDraft(FeedInputPopup inputBar, long commentId) {
        // A stored draft refills the input; otherwise the input is cleared so text typed for
        // another row in the shared popup does not carry over.
        if (replyDrafts.get(commentId) != null) {
            //恢复草稿
            inputBar.setInputText(replyDrafts.get(commentId));
        } else {
            inputBar.setInputText("");
        }
    }


}
