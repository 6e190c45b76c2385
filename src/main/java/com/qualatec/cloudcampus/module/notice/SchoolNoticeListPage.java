/*
 * Supplies the school notice tab of the notice pager: it names the stored entity type, builds the
 * row adapter, loads pages of notices, and handles deletion and confirmation. Its three click
 * listeners are created once and shared by every row the adapter binds. Deletion runs in this
 * order: the delete listener sets pageAnchor, loadData sends the request, and
 * SchoolNoticeDeleteCallback deletes the bean locally and calls loadMore, which posts the
 * count-clearing event.
 */
package com.qualatec.cloudcampus.module.notice;

import android.content.Context;
import android.view.View;

import de.greenrobot.event.EventBus;

import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.event.ClearCountEvent;
import com.qualatec.cloudcampus.feed.PagingController;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;
import com.qualatec.thrift.cloudcampus.NoticeConfirmState;
import com.qualatec.thrift.cloudcampus.UserRole;

public class SchoolNoticeListPage extends NoticeListPager<SchoolNoticeBean> {

    /**
     * This log tag is also used by SchoolNoticeLoadCallback.
     */
    static final String TAG = SchoolNoticeListPage.class.getSimpleName();
    protected View.OnClickListener feedbackClickListener = new SchoolNoticeFeedbackClickListener(this);//反馈事件
    protected View.OnClickListener confirmReadClickListener = new SchoolNoticeConfirmClickListener(this);//确认事件
    protected View.OnClickListener deleteClickListener = new SchoolNoticeDeleteClickListener(this);//删除事件

    public SchoolNoticeListPage(Context activity, int fragmentId) {
        super(activity, fragmentId);
    }

    @Override
    public Class getEntityClass() {
        return SchoolNoticeBean.class;
    }

    @Override
    public SingleLayoutListAdapter<SchoolNoticeBean> createAdapter() {
        return new SchoolNoticeAdapter(this, this.activity, R.layout.item_notice, this.items);
    }

    /**
     * Sends the delete request for the id in pageAnchor and shows a progress dialog that
     * SchoolNoticeDeleteCallback closes.
     */
    @Override
    public void loadData() {
        if (this.activity != null) {
            this.activity.showProgressDialog(R.string.homework_deleting);
        }
        RequestManager.getInstance().deleteSchoolNotice(
                new SchoolNoticeDeleteCallback(this),
                this.pageAnchor);
    }

    /**
     * Posts a ClearCountEvent for main.schoolNotice; SchoolNoticeDeleteCallback calls this after a
     * successful delete.
     */
    @Override
    public void loadMore() {
        //清空该页面的消息数
        EventBus.getDefault().post(new ClearCountEvent("main.schoolNotice"));
    }



    /**
     * After the base empty state runs, when there are no items, staff users see the publish button
     * and all other roles have it hidden.
     */
    @Override
    protected void showEmptyState(int privilegeStatus, String buyUrl) {
        super.showEmptyState(privilegeStatus, buyUrl);
        if(StringUtils.isEmpty(items)){
            if(UserRole.Staff == AccountManager.getInstance().getRole()){//老师身份
                publishButton.setVisibility(View.VISIBLE);
            }else{
                publishButton.setVisibility(View.GONE);
            }
        }
    }

    /**
     * A refresh sends no page context; later pages send the context that SchoolNoticeLoadCallback
     * saved from the previous reply.
     */
    @Override
    public void loadPage(final PagingController.PageCallback<SchoolNoticeBean> listener, boolean isRefresh) {
        RequestManager.getInstance().requestSchoolNoticeByPage(
                new SchoolNoticeLoadCallback(this, isRefresh,listener),
                isRefresh?null:getPageContext(),
                false);
    }

    /**
     * 标记Notice为已完成
     */
    void markFinished(long noticeId) {
        // Every bean with a matching id is updated and written back to the data store, so the
        // Finished state is also kept in storage.
        for (SchoolNoticeBean bean : this.items) {
            if (bean.noticeId == noticeId) {
                bean.noticeFeed.setState(NoticeConfirmState.Finished);
                this.dataStore.createOrUpdate(bean);
            }
        }
    }

}
