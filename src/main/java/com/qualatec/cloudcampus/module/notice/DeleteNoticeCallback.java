/*
 * Handles the server's reply to the delete request that loadData sends. On success it removes the
 * local row whose id is pageAnchor and resets the list controller if there is one. It then
 * dismisses the progress dialog and calls loadMore, which posts a ClearCountEvent. On error it
 * shows the message and dismisses the dialog.
 */
package com.qualatec.cloudcampus.module.notice;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.appframework.util.StringUtils;
import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.cloudcampus.data.BaseDao;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.thrift.cloudcampus.DelNoticeRsp;

class DeleteNoticeCallback implements RequestManager.ResultCallback<DelNoticeRsp> {
    final NoticeListFragment owner;

    DeleteNoticeCallback(NoticeListFragment noticeListFragment) {
        this.owner = noticeListFragment;
        Class<Hack> hackClass = Hack.class;
    }

    public void onSuccess(DelNoticeRsp response) {
        BaseDao<NoticeBean, Long> noticeDao = new BaseDao(NoticeBean.class);
        // The local row is found by the pageAnchor that DeleteClickListener recorded before the
        // dialog.
        noticeDao.delete((NoticeBean) noticeDao.queryById(this.owner.pageAnchor));
        if (StringUtils.isNotEmpty(this.owner.listController)) {
            this.owner.listController.reset();
        }
        if (this.owner.activity != null) {
            this.owner.activity.dismissProgressDialog();
        }
        this.owner.loadMore();
    }

    public void onError(String errorMessage, int errorCode) {
        ToastUtil.show(errorMessage);
        if (this.owner.activity != null) {
            this.owner.activity.dismissProgressDialog();
        }
    }
}
