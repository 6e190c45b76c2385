/*
 * Shows the comment list for one news item and lets the user like, unlike or delete comments.
 * createContentView builds the list and starts the first load. loadComments sends a paged request
 * whose callbacks update pageContext, the adapter, the load-more state and the empty view. Row
 * actions go through performAction, whose result callbacks end in onActionDone or
 * showDeleteFailure. Like changes travel as EventBus NewsEvents, which onEventMainThread applies
 * to matching comments.
 */
package com.qualatec.cloudcampus.module.news.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.qualatec.appframework.util.DialogUtils;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.event.NewsEvent;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.ui.base.BaseFragment;
import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;
import com.qualatec.cloudcampus.view.listview.XListView;
import com.qualatec.thrift.cloudcampus.GetNewsCommentListRsp;
import com.qualatec.thrift.cloudcampus.NewsCommentDetail;
import com.qualatec.thrift.cloudcampus.UserChip;
import com.qualatec.thrift.common.CommonPageContext;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

public class NewsCommentFragment extends BaseFragment {

    /**
     * Log tag, also used by the comment-list callbacks.
     */
    static final String                                            TAG     = NewsCommentFragment.class
                                                                                   .getSimpleName();

    /**
     * Id of the news item whose comments are loaded and acted on; it falls back to -1 when the
     * fragment has no arguments.
     */
    private long                                                   newsId;

    XListView                                                      listView;

    /**
     * Loading dialog shown during the first load; the comment-list callbacks dismiss it on both
     * success and error.
     */
    com.afollestad.materialdialogs.MaterialDialog                                 loadingDialog;

    /**
     * Server paging cursor returned with each page; null requests the first page.
     */
    CommonPageContext                                              pageContext;

    /**
     * Set by the list listener: true for pull-to-refresh, false for load-more. It decides both the
     * cursor sent and whether loaded rows replace or extend the list.
     */
    boolean                                                        refreshing;

    /**
     * The fragment's own list of every loaded comment. It is handed to the adapter through setData
     * and searched by addNewComment and onEventMainThread.
     */
    private List<NewsCommentDetail>                                comments;

    private SingleLayoutListAdapter<NewsCommentDetail> adapter;

    private FrameLayout                                            emptyLayout;

    /**
     * 评论排序方式
     */
    private int                                                    commentSort         = 1;

    /**
     * Argument key for the sort order sent with each list request; without it the sort stays 1.
     */
    public static final String                                     NEWEST_COMMENT_KEY = "newestComment";


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle bs) {
        super.onCreateView(inflater, container, bs);
        Bundle arguments = getArguments();
        if (arguments != null) {
            newsId = arguments.getLong("newsIdKey");
            commentSort = arguments.getInt(NEWEST_COMMENT_KEY, 1);
        } else {
            newsId = -1;
        }
        return createContentView(inflater);
    }

    @Override
    public View createContentView(LayoutInflater inflater) {
        View contentView = inflater.inflate(R.layout.fragment_layout_news_comment, null);
        listView = (XListView) contentView.findViewById(R.id.news_comment_list);
        emptyLayout = (FrameLayout) contentView.findViewById(R.id.news_empty_layout);
        // The adapter below starts with its own empty list; comments reaches it later through
        // setData.
        comments = new ArrayList<>();
        // The adapter, the listeners, the dialog and the first load all need the hosting activity,
        // so none of them are set up without one.
        if (getActivity() != null) {
            adapter = new NewsCommentAdapter(this, getActivity(), R.layout.item_news_cmment_layout, new ArrayList<NewsCommentDetail>());
            listView.setAdapter(adapter);
            listView.setXListViewListener(new CommentListViewListener(this));
            if (getActivity() != null) {
                loadingDialog = DialogUtils.showLoadingDialog(getActivity(), "加载中…");
            }
            // The first load runs with refreshing false and pageContext null, so it requests the
            // first page and appends it to the empty list.
            loadComments();
        }
        return contentView;
    }

    /**
     * 执行的操作 （删除1、点赞2、取消点赞3）
     *
     * @param status  提交的状态
     * @param detail1 操作的model
     */
    final void performAction(short status, final NewsCommentDetail detail1) {
        // Only the news id, the status and the comment id are sent. The local change waits for
        // PostActionCallback, and failures go to PostActionErrorCallback.
        RequestManager.getInstance().postNewsAction(newsId, status, detail1.commentId)
                .subscribe(new PostActionCallback(this, status, detail1), new PostActionErrorCallback(this, status));
    }

    /**
     * Only status 1 (delete) has a failure message; like and unlike failures show nothing.
     */
    void showDeleteFailure(short status) {
        switch (status) {
            case 1:
                ToastUtil.show("删除评论失败");
                break;
        }
    }

    /**
     * Applies a confirmed action locally. Delete removes the comment from both the adapter and the
     * fragment list. Like and unlike flip isLiked and move the count by one; for example,
     * praiseCount 4 becomes 5 after a like. They then post a NewsEvent carrying the comment so
     * subscribers can sync.
     */
    final void onActionDone(short status, final NewsCommentDetail detail1) {
        switch (status) {
            case 1:
                adapter.remove(detail1);
                comments.remove(detail1);
                ToastUtil.show("删除成功");
                break;
            case 2:
                detail1.setIsLiked(detail1.isLiked ? false : true);
                detail1.setPraiseCount(detail1.praiseCount + 1);
                EventBus.getDefault().post(new NewsEvent(null, detail1));
                break;
            case 3:
                detail1.setIsLiked(detail1.isLiked ? false : true);
                detail1.setPraiseCount(detail1.praiseCount - 1);
                EventBus.getDefault().post(new NewsEvent(null, detail1));
                break;
        }
        // The list is redrawn for every status so the row shows the new state.
        adapter.notifyDataSetChanged();
    }

    public boolean isOwnComment(UserChip userChip) {
        // Compares ids only; the adapter checks the chip before calling.
        return AccountManager.getInstance().getUserId() == userChip.userId;
    }

    //-----------------------------load comment List

    final void loadComments() {
        // While refreshing, the cursor is forced to null so the first page is requested; load-more
        // sends the saved cursor.
        RequestManager.getInstance().getNewsCommentList(refreshing ? null : pageContext, newsId, (short) commentSort)
                .subscribe(new CommentListCallback(this), new CommentListErrorCallback(this));
    }

    final void updateEmptyView() {
        // Uses the adapter's count, so it reflects what is displayed rather than the comments
        // list.
        if (adapter.getCount() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
    }

    void onCommentsLoaded(GetNewsCommentListRsp ret) {
        List<NewsCommentDetail> list = ret.commentList;
        // A null commentList leaves the rows, the load-more state and the empty view unchanged.
        if (list != null) {
            // Refresh replaces the earlier rows; load-more appends to them.
            if (refreshing) {
                comments.clear();
            }
            // This runs before the new rows reach the adapter, so it sees the count from before
            // this page. For example, with 0 rows shown it disables load-more, though
            // CommentListCallback then resets it from hasMore.
            updateLoadMore();
            comments.addAll(list);
            adapter.setData(comments);
            updateEmptyView();
        }
    }

    final void updateLoadMore() {
        // Fewer than 6 displayed rows turn load-more off; for example, 5 rows disable it and 6
        // enable it.
        if (adapter.getCount() < 6) {
            setLoadEnabled(false);
        } else {
            setLoadEnabled(true);
        }
    }

    void setLoadEnabled(boolean enabled) {
        // Both switches move together, so a disabled list neither loads automatically nor offers
        // pull-to-load.
        listView.setAutoLoadEnable(enabled);
        listView.setPullLoadEnable(enabled);
    }

    final void stopRefreshing() {
        // Both indicators are stopped because a response may answer either a refresh or a
        // load-more.
        listView.stopRefresh();
        listView.stopLoadMore();
    }

    //总结点赞的显示刷新
    final void setLikeState(TextView tv, long count, boolean liked) {
        // A zero count shows only spaces, leaving just the icon; otherwise the count gets padding,
        // so 12 shows as "12    ".
        if (count == 0) {
            tv.setText("     ");
        } else {
            tv.setText(count + "    ");
        }
        Drawable drawable;
        if (liked) {
            drawable = getIconDrawable(R.drawable.ic_liked);
        } else {
            drawable = getIconDrawable(R.drawable.ic_like);
        }
        // The chosen drawable goes on the left of the text.
        tv.setCompoundDrawables(drawable, null, null, null);
    }

    private Drawable getIconDrawable(int resId) {
        Drawable drawable = getResources().getDrawable(resId);
        // setCompoundDrawables draws nothing without bounds, so the drawable is sized to its
        // minimum width and height.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        return drawable;
    }

    /**
     * Inserts a newly posted comment at the top unless a comment with the same id is already
     * loaded, so a duplicate delivery changes nothing. The insert runs only when detail is
     * non-null and the StringUtils check on comments passes.
     */
    public void addNewComment(NewsCommentDetail detail) {
        if (detail != null && StringUtils.isNotEmpty(comments)) {
            //去除重复数据
            for (NewsCommentDetail comment : comments) {
                if (comment.commentId == detail.commentId) {
                    return;
                }
            }
            comments.add(0, detail);
            adapter.setData(comments);
        }
    }

    @Override
    public boolean isEventBusEnabled() {
        // Returning true enables EventBus for this fragment, which onEventMainThread needs to
        // receive NewsEvents.
        return true;
    }

    /**
     * Copies the like state and count from the event's comment onto the first loaded comment with
     * the same id, then refreshes the adapter. Events without a comment, or with an unknown id,
     * change nothing.
     */
    public void onEventMainThread(NewsEvent event) {
        if (StringUtils.isNotEmpty(event) && StringUtils.isNotEmpty(event.detail)) {
            for (NewsCommentDetail comment : comments) {
                if (comment.commentId == event.detail.commentId) {
                    comment.setIsLiked(event.detail.isLiked);
                    comment.setPraiseCount(event.detail.praiseCount);
                    adapter.setData(comments);
                    return;
                }
            }
        }
    }
}
