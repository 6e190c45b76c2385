/*
 * Shows one feed post and applies the user's edits to it in memory. The post has an avatar, name,
 * role tag, time, school scope, expandable text, photo grid, collect/like/reply/delete buttons,
 * the names of users who liked it and its comment rows. bindFeed fills every widget from either a
 * server Feed or a local FakeFeed. Click and long-press listener objects call back into the
 * package-private handlers here. Like, collect and delete are passed on to the FeedActionHandler,
 * while toggleLike, toggleCollect, addComment and deleteComment change feedBean.feed in place and
 * refresh only the affected views. Every handler reads feedBean, so bindFeed must run first.
 * Unsent input text is kept in commentDrafts between popup sessions.
 */
package com.qualatec.cloudcampus.module.feed.activities.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.jiajixin.nuwa.Hack;

import com.nostra13.universalimageloader.core.download.ImageDownloader;
import com.qualatec.appframework.util.DialogUtils;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.appframework.util.AppUserConfig;
import com.qualatec.appframework.util.DeviceUtil;
import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.data.DatabaseHelper;
import com.qualatec.cloudcampus.module.feed.FeedInputPopup;
import com.qualatec.cloudcampus.module.feed.activities.FeedActionHandler;
import com.qualatec.cloudcampus.module.feed.bean.FakeFeed;
import com.qualatec.cloudcampus.module.feed.bean.FeedBean;
import com.qualatec.cloudcampus.module.feed.classfeed.ClassFeedAdapter;
import com.qualatec.cloudcampus.module.report.ReportEvent;
import com.qualatec.cloudcampus.ui.IntentLauncher;
import com.qualatec.cloudcampus.util.ScreenUtil;
import com.qualatec.cloudcampus.util.SpanUtils;
import com.qualatec.cloudcampus.util.UserNicknameUtils;
import com.qualatec.cloudcampus.view.CircleUrlImageView;
import com.qualatec.cloudcampus.view.ExpandableTextView;
import com.qualatec.cloudcampus.view.ImageSquareGridView;
import com.qualatec.cloudcampus.view.RichTextView;
import com.qualatec.thrift.cloudcampus.Comment;
import com.qualatec.thrift.cloudcampus.Feed;
import com.qualatec.thrift.cloudcampus.LinkText;
import com.qualatec.thrift.cloudcampus.UserInfo;

import java.io.File;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AmusementFeedView extends LinearLayout {
    static final String TAG = AmusementFeedView.class.getSimpleName();

    private ExpandableTextView expandableText;
    private CircleUrlImageView avatarView;
    private TextView nameView;
    private TextView timeView;
    private TextView tvSchool;
    private RichTextView contentView;
    private ImageSquareGridView photoGrid;
    private TextView roleView;
    private TextView collectionView;              // 收藏
    private TextView likeView;                    // 赞
    private TextView replyView;                   // 回复
    private TextView deleteView;                  // 删除

    private TextView retryView;                   // 重试文字
    private LinearLayout chatLayout;

    private FrameLayout likeLayout;
    private TextView likeMemberView;
    private LinearLayout replyLayout;
    private LinearLayout chatContainer;
    private TextView showMoreView;

    /**
     * Expand/collapse state for the post text, keyed by the list position given to bindFeed, so a
     * reused view restores the state for whichever post it now shows.
     */
    private final SparseBooleanArray expandedStates = new SparseBooleanArray();

    protected ClassFeedAdapter feedAdapter;
    private Context context;
    /**
     * Created per view in initViews; setInputWindow can replace it, for example so several feed
     * views share one popup.
     */
    private FeedInputPopup inputWindow;             // 评论窗口
    FeedActionHandler operateListener;
    FeedBean feedBean;
    /**
     * 保存评论草稿(临时数据)
     */
    Map<Long, String> commentDrafts = new HashMap<>();
    boolean readOnly;

    public AmusementFeedView(Context context) {
        super(context);
        this.context = context;
        initViews();
        Class<Hack> hackClass = Hack.class;
    }

    public AmusementFeedView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
        Class<Hack> hackClass = Hack.class;
    }

    private void initViews() {
        // Inflating with this as root attaches the layout's children to this LinearLayout, so the
        // returned view is this view itself.
        View view = inflate(context, R.layout.amusement_detail_feed_view, this);
        expandableText = (ExpandableTextView) view.findViewById(R.id.expand_text_view);
        avatarView = (CircleUrlImageView) view.findViewById(R.id.amusement_feed_fragment_icon);
        nameView = (TextView) view.findViewById(R.id.amusement_feed_fragment_name);
        timeView = (TextView) view.findViewById(R.id.amusement_feed_fragment_tv_time);
        tvSchool = (TextView) view.findViewById(R.id.amusement_feed_school);
        contentView = (RichTextView) view.findViewById(R.id.expandable_text);
        photoGrid = (ImageSquareGridView) view.findViewById(R.id.amusement_feed_fragment_photos_stub);
        roleView = (TextView) view.findViewById(R.id.user_info_role_des);

        collectionView = (TextView) view.findViewById(R.id.amusement_feed_fragment_collection);
        likeView = (TextView) view.findViewById(R.id.amusement_feed_fragment_like);
        replyView = (TextView) view.findViewById(R.id.amusement_feed_fragment_reply);
        deleteView = (TextView) view.findViewById(R.id.amusement_feed_fragment_delete_btn);

        retryView = (TextView) view.findViewById(R.id.amusement_feed_retry);
        chatLayout = (LinearLayout) view.findViewById(R.id.amusement_feed_fragment_chat_ll);
        likeLayout = (FrameLayout) view.findViewById(R.id.amusement_feed_fragment_like_ll);
        likeMemberView = (TextView) view.findViewById(R.id.amusement_feed_fragment_like_member);
        replyLayout = (LinearLayout) view.findViewById(R.id.amusement_feed_fragment_reply_ll);
        chatContainer = (LinearLayout) view.findViewById(R.id.classGroup_ll_chat);
        showMoreView = (TextView) view.findViewById(R.id.amusement_feed_fragment_show_more);

        inputWindow = new FeedInputPopup(context);
    }


    public void setAmusementFeedOperateListener(FeedActionHandler listener) {
        operateListener = listener;
    }

    /**
     * Sets the {@link com.qualatec.cloudcampus.module.feed.FeedInputPopup}
     */
    public void setInputWindow(FeedInputPopup inputWindow) {
        this.inputWindow = inputWindow;
    }

    public FeedBean getFeedData() {
        return feedBean;
    }

    /**
     * Both feed kinds fill the same locals, which then drive the widgets. If the bean's kind has
     * no data (fake with null fakeFeed, real with null feed), it only logs and returns before
     * touching any widget.
     */
    public void bindFeed(FeedBean feedBean, int position) {
        this.feedBean = feedBean;

        Feed tmpFeed = feedBean.feed;
        boolean isFake = feedBean.isFake;
        FakeFeed fakeFeed = feedBean.fakeFeed;
        // feed或fakeFeed为空时不处理
        if (isFake == true && fakeFeed == null)
        {
            AppLogger.debug(TAG, "fakeFeed is null");
            return;
        }
        else if (isFake == false && tmpFeed == null)
        {
            AppLogger.debug(TAG, "Feed is null");
            return;
        }

        long collectedCount = 0;
        String content = null;
        String role = null;
        String feedSchool = "";
        String url = null;
        SpannableStringBuilder name = null;
        String time = null;
        ArrayList<String> photos = new ArrayList<String>();

        boolean flagged = false;
        boolean isCollected = false;
        boolean isLiked = false;
        List<UserInfo> likes = null;
        List<Comment> comments = null;

        // Reset on every bind because the fake branch turns clicking off and a view may be rebound
        // to a different post.
        replyView.setClickable(true);
        likeView.setClickable(true);
        if (isFake) {
            // A fake post is written locally, so its role tag and the user id in the clickable
            // name come from the signed-in account, not from the post.
            UserInfo userInfo = AccountManager.getInstance().getCurrentUser();
            role = userInfo.tag;
            url = fakeFeed.user.avatarURL;
            name = SpanUtils.userClickText(context, fakeFeed.user.nickName, AccountManager.getInstance().getUserId());

            time = AppUserConfig.formatTime(fakeFeed.time);
            flagged = fakeFeed.flagged;
            replyView.setClickable(false);
            likeView.setClickable(false);
            if (fakeFeed.linkText != null && !TextUtils.isEmpty(fakeFeed.linkText.getText())) {
                content = fakeFeed.linkText.getText();
            }
            if (!StringUtils.isEmpty(fakeFeed.images)) {
                for (String uri : fakeFeed.images) {
                    // Fake images are local paths, wrapped in the file scheme so the image loader
                    // reads them from disk.
                    photos.add(ImageDownloader.Scheme.FILE.wrap(uri));
                }
            }
        } else {
            role = feedBean.feed.user.tag;
            url = feedBean.feed.user.avatarURL;
            name = SpanUtils.userClickText(context, feedBean.feed.user.nickName, feedBean.feed.user.getUserId());

            time = AppUserConfig.formatTime(feedBean.feed.getCreateTime());

            // Only real feeds carry a scope; fake posts keep the empty school text.
            feedSchool = feedBean.feed.scope != null ? feedBean.feed.scope.getText() : "";
            if (feedBean.feed.content != null && !TextUtils.isEmpty(feedBean.feed.content.getText())) {
                content = feedBean.feed.content.getText();
            }
            if (StringUtils.isNotEmpty(feedBean.feed.photoList)) {
                appendPhotos(feedBean, photos);
            }
            isLiked = feedBean.feed.isLiked;
            isCollected = feedBean.feed.isCollected;
            likes = feedBean.feed.likeList;
            comments = feedBean.feed.commentList;
            collectedCount = feedBean.feed.collectedCount;
        }

        //身份标记
        if (StringUtils.isNotEmpty(role)) {
            roleView.setVisibility(VISIBLE);
            roleView.setText(role);
            roleView.setTextSize(ScreenUtil.pxToDp(28.0F));
        } else {
            roleView.setVisibility(GONE);
        }

        avatarView.setUrl(url);
        nameView.setText(name);
        timeView.setText(time);
        tvSchool.setText(feedSchool);
        if (!StringUtils.isEmpty(content)) {
            expandableText.setText(content, expandedStates, position);
            contentView.setGravity(Gravity.CENTER_VERTICAL);
            expandableText.setVisibility(VISIBLE);
            // TODO 是否应该在这里加这个回调
            setLongClickEvent(contentView);

            //加载链接
            SpanUtils.linkify(contentView);
        } else {
            expandableText.setVisibility(GONE);
        }

        if (!StringUtils.isEmpty(photos)) {
            photoGrid.setVisibility(VISIBLE);
            photoGrid.setImageUrls(photos);
        } else {
            photoGrid.setVisibility(GONE);
        }

        setCollectedText(collectionView, isCollected, collectedCount);

        setLikeState(likeView, likes, isLiked);
        setCommentCount(comments);

        // Clears comment rows left by an earlier bind before they are rebuilt below.
        chatContainer.removeAllViews();
        showMoreView.setVisibility(GONE);

        retryView.setVisibility(GONE);
        likeView.setVisibility(VISIBLE);
        replyView.setVisibility(VISIBLE);

        // For a fake post, delete is shown and collect plus the like/comment area are hidden. When
        // fakeFeed.flagged is set, the like and reply buttons give way to the retry button.
        if (feedBean.isFake) {
            deleteView.setVisibility(VISIBLE);
            collectionView.setVisibility(GONE);
            chatLayout.setVisibility(GONE);
            if (flagged) {
                likeView.setVisibility(GONE);
                replyView.setVisibility(GONE);
                retryView.setVisibility(VISIBLE);
                setOnClickEvent(retryView);
            }
        } else {
            // The author sees delete instead of collect. Other users see collect and no delete.
            boolean isHisFeed = isOwnFeed(feedBean.feed);       // 是我的图文
            deleteView.setVisibility(isHisFeed ? VISIBLE : GONE);
            collectionView.setVisibility(isHisFeed ? GONE : VISIBLE);
            chatLayout.setVisibility((hasItems(likes) || hasItems(comments)) ? VISIBLE : GONE);
            // 图文点赞列表
            if (hasItems(likes)) {
                likeLayout.setVisibility(VISIBLE);
                SpannableStringBuilder friendsText = buildLikeText(feedBean.feed.likeList);      // 图文点赞列表
                likeMemberView.setText(friendsText);
            } else {
                likeLayout.setVisibility(GONE);
            }

            if (hasItems(comments)) {
                int length = feedBean.feed.commentList.size();
                replyLayout.setVisibility(VISIBLE);
                chatLayout.setVisibility(VISIBLE);
                chatContainer.removeAllViews();
                // Caps the rows at 50 unless the bean is flagged. For example, 72 comments show 50
                // rows plus "show more", and showAllComments later rebuilds all 72.
                if (feedBean.feed.commentList.size() >= 50 && !feedBean.flagged) {
                    showMoreView.setVisibility(VISIBLE);
                    length = 50;
                }
                setCommentContent(length);
                setOnClickEvent(showMoreView);
            } else {
                chatContainer.removeAllViews();
                replyLayout.setVisibility(GONE);
            }

        }

        // Avatar, like, reply and collect get listeners only for real posts. Delete gets one for
        // both kinds.
        if (!isFake) {
            setFeedOnClickListener(avatarView);         // 头像点击
            setOnClickEvent(likeView);
            setOnClickEvent(replyView);
            setOnClickEvent(collectionView);
        }
        setOnClickEvent(deleteView);


        // In debug builds fake posts are tinted light grey so they stand out from posts already on
        // the server.
        if (DeviceUtil.isDebugMode()) {
            findViewById(R.id.amusement_feed_fragment_layout).setBackgroundColor(feedBean.isFake ? Color.LTGRAY : Color.TRANSPARENT);
        }
    }

    /**
     * Builds the photo URL list from feed.photoList. Where the FakeFeed has a local image at the
     * same index and that file exists, the local file is used instead. For example, 3 remote URLs
     * with local files [a, b] where only a exists give [file a, url1, url2].
     */
    private void appendPhotos(FeedBean bean, ArrayList<String> photos) {
        Feed feed = bean.feed;
        FakeFeed fakeFeed = bean.fakeFeed;
        for (int i = 0; i < feed.photoList.size(); i++) {
            String url = feed.getPhotoList().get(i);
            if (fakeFeed != null && StringUtils.isNotEmpty(fakeFeed.images) && i < fakeFeed.images.size() && new File(fakeFeed.images.get(i)).exists()) {
                url = ImageDownloader.Scheme.FILE.wrap(fakeFeed.images.get(i));
            }
            photos.add(url);
        }
    }

    private void setLongClickEvent(RichTextView itv) {
        itv.setOnLongClickListener(new RichTextLongClickListener(this, itv));
    }

    private <T> void saveEntity(Class clazz, T entity) {
        try {
            DatabaseHelper.getHelper().getDao(clazz).createOrUpdate(entity);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * When collected, the format gets the count. Otherwise the text depends on the account role:
     * for parent/student and teacher/leader a count of 0 is replaced by "", so no number shows.
     * Any other role leaves the old text in place.
     */
    private void setCollectedText(TextView collectionView, boolean isCollected, long collectedCount) {
        if (isCollected) {
            collectionView.setText(String.format(context.getString(R.string.collect_to_grow_up_album), collectedCount));
        } else {
            AccountManager am = AccountManager.getInstance();
            if (am.isParent() || am.isStudent()) {
                collectionView.setText(String.format(context.getString(R.string.collected_grow_up_album), collectedCount == 0 ? "" : collectedCount));
            } else if (am.isTeacher() || am.isSchoolLeader()) {
                collectionView.setText(context.getString(R.string.collected_grow_up_album_leader, collectedCount == 0 ? "" : collectedCount));
            }
        }
    }

    /**
     * 设置点赞
     */
    private void setLikeState(TextView likeView, List<UserInfo> likes, boolean isLiked) {
        // Shows a label when nobody has liked the post, otherwise the number of likes. The icon
        // marks whether the current user liked it.
        if (StringUtils.isEmpty(likes)) {
            likeView.setText(context.getString(R.string.like_feed));
        } else {
            likeView.setText("" + likes.size());
        }
        likeView.setCompoundDrawables(isLiked ? loadDrawable(R.drawable.ic_liked) : loadDrawable(R.drawable.ic_like), null, null, null);
    }

    private void setCommentCount(List<Comment> comments) {
        if (StringUtils.isEmpty(comments)) {
            replyView.setText(context.getString(R.string.input_comment));
        } else {
            replyView.setText("" + comments.size());
        }
        Drawable img = loadDrawable(R.drawable.ic_comment);
        replyView.setCompoundDrawables(img, null, null, null);
    }

    private Drawable loadDrawable(int drawableRsrc) {
        Drawable drawable = context.getResources().getDrawable(drawableRsrc);
        // setCompoundDrawables draws nothing sensible for a drawable without bounds, so every
        // drawable used there goes through this method.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    private void setOnClickEvent(View v) {
        v.setOnClickListener(new AmusementFeedClickListener(this, v));
    }

    /**
     * Takes the bean as Object so a click listener can pass a view tag. It opens the author's
     * profile and reports the avatar event only when both feed and user are present.
     */
    public void openProfile(Object obj) {
        final FeedBean feedBean = (FeedBean) obj;
        if (StringUtils.isEmpty(obj)) {
            ToastUtil.showToast("null feedBean");
        } else if (feedBean.feed != null && feedBean.feed.getUser() != null) {
            IntentLauncher.enterUserProfile(context, String.valueOf(feedBean.feed.getUser().getUserId()));
            ReportEvent.CLASS_FEED_AVATAR.sendEvent();
        }
    }

    /**
     * 重发草稿
     */
    void onReplyClicked(final TextView v) {
        if (operateListener != null) {
            operateListener.resendFakeFeed(feedBean);
        }
        likeView.setVisibility(View.VISIBLE);
        replyView.setVisibility(VISIBLE);
        retryView.setVisibility(GONE);
    }

    /**
     * 查看所有评论
     *
     * @param v 查看全部回复图标
     */
    final void showAllComments(TextView v) {
        chatContainer.removeAllViews();
        setCommentContent(feedBean.feed.commentList.size());
        v.setVisibility(GONE);
    }

    /**
     * 是否是自己的图文
     */
    private boolean isOwnFeed(Feed feed) {
        // Compares the post author's userId with the signed-in user's. A null author counts as not
        // own.
        UserInfo info = feed.user;
        if (!StringUtils.isEmpty(info) && info.userId == AccountManager.getInstance().getCurrentUser().userId) {
            return true;
        }
        return false;
    }

    private <T> boolean hasItems(List<T> items) {
        return !StringUtils.isEmpty(items);
    }

    /**
     * Starts with padding, then appends up to three clickable display names, each followed by "、".
     * For example, 5 likers give three names and a suffix holding 5.
     */
    private SpannableStringBuilder buildLikeText(List<UserInfo> likeList) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("  \u3000");
        for (int i = 0; i < likeList.size(); i++) {
            if (i < 3) {
                UserInfo user = likeList.get(i);
                String name = UserNicknameUtils.getDisplayName(user);
                builder.append(SpanUtils.userClickText(context, name, user.userId).append("、"));
            }
        }
        // Drops the final "、" after the last name. Callers pass only non-empty lists, so a name
        // always precedes it.
        builder.delete(builder.length() - 1, builder.length()); //-->删除"、"
        if (likeList.size() > 3) {
            builder.append("等" + likeList.size() + "人");
        }
        return builder;
    }

    /**
     * length must not exceed commentList.size(). Each row is tagged with its Comment so click,
     * long-press menu and deleteComment can find the model object.
     */
    private void setCommentContent(int length) {
        for (int i = 0; i < length; i++) {
            Comment comment = feedBean.feed.commentList.get(i);
            RichTextView text = (comment.reply != null)
                    ? (createCommentView(comment.content.getText(), comment.user, comment.reply))
                    : (createCommentView(comment.content.getText(), comment.user, null));
            text.setTag(comment);
            setOnClickEvent(text);
            setLongClickEvent(text);
            chatContainer.addView(text);
        }
    }

    /**
     * The bean is stored as the view's tag for its click listener. Nothing is bound when the view
     * or the bean is null.
     */
    private void setFeedOnClickListener(View itv) {
        if (itv != null && feedBean != null) {
            itv.setTag(feedBean);
            setOnClickEvent(itv);
        }
    }

    /***
     * 创建消息布局
     *
     * @param msg  回复的内容
     * @param from 谁发送的信息
     * @param to   被回复的人
     */
    private RichTextView createCommentView(String msg, UserInfo from, UserInfo to) {
        // Row text is the sender's clickable name, then the reply target's name when given, a cyan
        // colon and the message. Only the inner RichTextView is returned for the caller to add.
        View itemView = View.inflate(context, R.layout.fragment_class_feed_reply_item, null);
        RichTextView itv = (RichTextView) itemView.findViewById(R.id.fragment_class_group_item_itv);
        String fromName = UserNicknameUtils.getDisplayName(from);
        String toName = UserNicknameUtils.getDisplayName(to);
        SpannableStringBuilder builder = new SpannableStringBuilder(SpanUtils.userClickText(context, fromName, from.userId));
        // The reply part is added only when a target user exists and has a non-empty display name.
        // Otherwise the row reads as a plain comment.
        if (StringUtils.isNotEmpty(toName) && StringUtils.isNotEmpty(to)) {      // 回复
            builder.append(" 回复 ");
            builder.append(SpanUtils.userClickText(context, toName, to.userId));
        }
        builder.append(colorText(": "));
        builder.append(msg + " ");
        itv.setGravity(Gravity.CENTER_VERTICAL);
        itv.setText(builder);

        // 点击链接的背景颜色，不需要变
        SpanUtils.linkify(itv, false);
        return itv;
    }

    private SpannableStringBuilder colorText(CharSequence text) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        builder.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.classGroup_tv_cyan)), 0, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }

    /**
     * 长按评论，弹出复制(和删除)菜单
     */
    void showCommentMenu(RichTextView textView) {
        // The user's own comment gets a copy-and-delete list and anything else only copy. The post
        // text view has no Comment tag, so it always gets copy only.
        Comment comment = (Comment) textView.getTag();
        if (!(comment == null) && !(comment.user == null) && comment.user.userId == AccountManager.getInstance().getCurrentUser().userId) {
            DialogUtils.showListDialog(context, R.array.class_feed_dialog_copy_and_delete, new CommentItemListener(this, textView, comment));
        } else {
            DialogUtils.showListDialog(context, R.array.class_feed_dialog_copy, new CommentItemListener(this, textView, comment));
        }
    }

    /**
     * 删除评论
     */
    public void deleteComment(RichTextView itv) {
        // Removes the tagged Comment from the model, then its row. The whole like/comment area
        // hides once both lists are empty, and the reply block hides once comments are empty.
        List<Comment> comments = feedBean.feed.commentList;
        comments.remove((Comment) itv.getTag());
        if (StringUtils.isEmpty(feedBean.feed.likeList) && StringUtils.isEmpty(comments)) {
            chatLayout.setVisibility(GONE);
        }
        if (StringUtils.isEmpty(comments)) {
            replyLayout.setVisibility(GONE);
        }
        chatContainer.removeView(itv);
        setCommentCount(comments);
    }

    /**
     * 点击回复
     */
    final void onCommentClicked(TextView output) {
        // Replying to a comment: the hint names its author and the callback carries the comment.
        // Drafts for replies are keyed by commentId.
        if (output.getTag() instanceof Comment) {
            Comment comment = (Comment) output.getTag();
            if (!StringUtils.isEmpty(comment)) {
                UserInfo user = comment.user;
                inputWindow.setHint("回复:" + UserNicknameUtils.getDisplayName(user));
                inputWindow.show(output, new AmusementCommentCallback(this, comment), feedBean.feed, user);
                // The dismiss saver is bound before the text is restored, so whatever is left in
                // the popup on close is stored under this id.
                bindDismissSaver(inputWindow, comment.commentId);
                restoreInputText(inputWindow, comment.commentId);           // 草稿|评论
            }
        }
    }

    /**
     * 绑定草稿保存
     */
    private void bindDismissSaver(FeedInputPopup window, final long id) {
        window.setDismissListener(new AmusementTextSaver(this, id));
    }

    /**
     * 恢复评论草稿
     */
    private void restoreInputText(FeedInputPopup window, long id) {
        // Clears the input when no draft exists, so text typed for another post or comment never
        // shows here.
        if (commentDrafts.get(id) != null) {
            window.setInputText(commentDrafts.get(id));
        } else {
            window.setInputText("");
        }
    }

    /**
     * The new comment's author is the signed-in user and its time is now, in milliseconds.
     */
    private Comment buildComment(long commentId, String inputContent, long feedId) {
        Comment comment = new Comment();
        comment.commentId = commentId;
        comment.user = AccountManager.getInstance().getCurrentUser();
        comment.content = new LinkText(inputContent);
        comment.feedId = feedId;
        comment.createTime = System.currentTimeMillis();
        return comment;
    }

    /**
     * Passes the like tap and this view to the handler. Unlike onReplyClicked, this assumes
     * operateListener is set.
     */
    final void onOperateClicked(TextView v) {
        operateListener.toggleLike(v, this);
    }

    /**
     * 点赞
     * 点赞列表
     */
    public void toggleLike(TextView v) {
        Feed feed = feedBean.feed;
        if (StringUtils.isEmpty(feed.likeList)) {
            feed.likeList = new ArrayList<>();
        }
        if (feed.isLiked) {
            for (int i = 0; i < feed.likeList.size(); i++) {
                if (feed.likeList.get(i).userId == AccountManager.getInstance().getCurrentUser().userId) {
                    feed.likeList.remove(i);
                    break;
                }
            }
        } else {
            feed.likeList.add(AccountManager.getInstance().getCurrentUser());
        }
        feed.setIsLiked(!feed.isLiked);

        if (StringUtils.isNotEmpty(feedBean.feed.likeList)) {
            SpannableStringBuilder friendsName = buildLikeText(feedBean.feed.likeList);
            likeMemberView.setText(friendsName);

            likeLayout.setVisibility(VISIBLE);

        } else {
            likeLayout.setVisibility(GONE);
        }
        setLikeState(v, feed.likeList, feed.isLiked);

        // 点赞和评论都为空时，底部整个不显示
        chatLayout.setVisibility((hasItems(feed.likeList) || hasItems(feed.commentList)) ? VISIBLE : GONE);
        v.setClickable(true);
    }

    /**
     * 点击评论
     */
    final void onInputClicked(TextView output) {
        inputWindow.setHint("评论");

        inputWindow.show(output, new AmusementTextViewCallback(this, output), new Object[]{feedBean.feed});

        bindDismissSaver(inputWindow, feedBean.feedId);
        restoreInputText(inputWindow, feedBean.feedId);
    }

    /**
     * 评论图文内容
     */
    public void addComment(String inputContent, TextView output, long commentId, Comment comment) {
        if (comment != null){
            if (commentDrafts.containsKey(comment.commentId)) {
                commentDrafts.remove(Long.valueOf(comment.commentId));
            }
        }
        else {
            if (commentDrafts.containsKey(feedBean.feedId)) {
                commentDrafts.remove(Long.valueOf(feedBean.feedId));
            }
        }
        Feed feed = feedBean.feed;
        if (StringUtils.isEmpty(feed.commentList)) {
            feed.commentList = new ArrayList<>();
        }

        Comment cm = buildComment(commentId, inputContent, feed.feedId);
        UserInfo reply = null;
        if (comment != null) {
            cm.reply = comment.user;
            reply = comment.user;
        }
        RichTextView itv = createCommentView(inputContent, cm.user, reply);
        chatContainer.addView(itv);
        feed.commentList.add(cm);

        // With no output view, the visibility of the comment area is left as it was.
        if (output != null) {                    // 发评论或回复时，这三处同时显示
            chatLayout.setVisibility(VISIBLE);
            replyLayout.setVisibility(VISIBLE);
            chatContainer.setVisibility(VISIBLE);

        }
        setCommentCount(feed.commentList);

        itv.setTag(cm);
        setOnClickEvent(itv);
        setLongClickEvent(itv);
    }


    /**
     * Passes this view to the handler to confirm deleting the post.
     */
    protected void notifyOperate() {
        operateListener.confirmDeleteFeed(this);
    }

    final void onOtherOperate(TextView v) {
        operateListener.toggleCollect(v, this);

    }

    /**
     * 收藏
     */
    public void toggleCollect(TextView v) {
        feedBean.feed.setIsCollected(!feedBean.feed.isCollected);
        if (feedBean.feed.isCollected) {
            feedBean.feed.collectedCount++;
        } else {
            feedBean.feed.collectedCount--;
        }
        setCollectedText(v, feedBean.feed.isCollected, feedBean.feed.collectedCount);
        v.setClickable(true);
    }

    public void setReadOnly(boolean isReadOnly) {
        this.readOnly = isReadOnly;
    }

}
