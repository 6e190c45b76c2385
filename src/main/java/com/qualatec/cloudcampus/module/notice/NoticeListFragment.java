/*
 * Notice-feed page built on NoticeListPager. It creates NoticeItemAdapter, requests pages through
 * NoticeFeedCallback and holds the row click listeners. Deletion runs in this order:
 * DeleteClickListener sets pageAnchor, confirming calls loadData to send the delete request, and
 * DeleteNoticeCallback then calls loadMore, which posts a ClearCountEvent on EventBus. After a
 * read is confirmed, markFinished updates the matching beans in memory and in storage.
 */
package com.qualatec.cloudcampus.module.notice;

import android.content.Context;
import android.view.View;

import de.greenrobot.event.EventBus;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.event.ClearCountEvent;
import com.qualatec.cloudcampus.feed.PagingController;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;
import com.qualatec.thrift.cloudcampus.NoticeConfirmState;
import com.qualatec.thrift.cloudcampus.UserRole;

public class NoticeListFragment extends NoticeListPager<NoticeBean> {
    static final String TAG = NoticeListFragment.class.getSimpleName();
    /**
     * Each listener is created once per fragment and shared by every row; it finds its notice
     * through the tapped view's tag.
     */
    protected View.OnClickListener checkFeedbackClickListener = new FeedbackClickListener(this);
    protected View.OnClickListener confirmReadClickListener = new ConfirmReadClickListener(this);
    protected View.OnClickListener deleteClickListener = new DeleteClickListener(this);

    public Class getEntityClass() {
        return NoticeBean.class;
    }

    public NoticeListFragment(Context context, int layoutId) {
        super(context, layoutId);
        Class<Hack> hackClass = Hack.class;
    }

    public SingleLayoutListAdapter<NoticeBean> createAdapter() {
        return new NoticeItemAdapter(this, this.activity, R.layout.item_notice, this.items);
    }

    /**
     * pageAnchor must already be set, as DeleteClickListener does; a null value fails when it is
     * unboxed for the request.
     */
    public void loadData() {
        if (this.activity != null) {
            this.activity.showProgressDialog(R.string.homework_deleting);
        }
        RequestManager.getInstance().requestItem(new DeleteNoticeCallback(this), this.pageAnchor.longValue());
    }

    public void loadMore() {
        EventBus.getDefault().post(new ClearCountEvent("main.classNotice"));
    }

    /**
     * Base handling always runs first. Only when the list is empty is the publish button shown,
     * and then only to teachers.
     */
    protected void showEmptyState(int privilegeStatus, String buyUrl) {
        super.showEmptyState(privilegeStatus, buyUrl);
        if (!StringUtils.isEmpty(this.items)) {
            return;
        }
        if (UserRole.Teacher == AccountManager.getInstance().getRole()) {
            this.publishButton.setVisibility(View.VISIBLE);
        } else {
            this.publishButton.setVisibility(View.GONE);
        }
    }

    /**
     * A refresh sends no page context; later pages send the stored one, which NoticeFeedCallback
     * replaces after each success.
     */
    public void loadPage(PagingController.PageCallback callback, boolean isRefresh) {
        RequestManager.getInstance().requestPageFlag(new NoticeFeedCallback(this, isRefresh, callback), isRefresh ? null : getPageContext(), false);
    }

    /**
     * Every bean with this id is updated and saved through dataStore, not just the first match.
     */
    void markFinished(long noticeId) {
        for (NoticeBean bean : this.items) {
            if (bean.noticeId == noticeId) {
                bean.noticeFeed.setState(NoticeConfirmState.Finished);
                this.dataStore.createOrUpdate(bean);
            }
        }
    }
}
