/*
 * Handles the server reply to deleting a school notice. On success it removes the bean whose id is
 * in the page's pageAnchor from the local database, refreshes the list controller when
 * StringUtils.isNotEmpty accepts it, and closes the progress dialog. It then calls loadMore, which
 * posts the count-clearing event. On error it shows the message and closes the dialog.
 */
package com.qualatec.cloudcampus.module.notice;

import com.qualatec.appframework.util.StringUtils;
import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.cloudcampus.data.BaseDao;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.thrift.cloudcampus.DelSchoolNoticeRsp;

/**
 * 删除学校通知回调
 */
class SchoolNoticeDeleteCallback implements RequestManager.ResultCallback<DelSchoolNoticeRsp> {
    final SchoolNoticeListPage page;

    SchoolNoticeDeleteCallback(SchoolNoticeListPage page) {
        this.page = page;
    }

    @Override
    public void onSuccess(DelSchoolNoticeRsp response) {
        //从数据库中删除
        BaseDao<SchoolNoticeBean, Long> dao = new BaseDao<>(SchoolNoticeBean.class);
        // pageAnchor was set by the delete tap before the request, so it must stay unchanged until
        // this reply arrives.
        dao.delete((SchoolNoticeBean) dao.queryById(page.pageAnchor));
        if (StringUtils.isNotEmpty(page.listController)) {
            page.listController.refresh();
        }
        if (page.activity != null) {
            page.activity.dismissProgressDialog();
        }
        page.loadMore();
    }

    @Override
    public void onError(String errorMessage, int errorCode) {
        ToastUtil.show(errorMessage);
        if (page.activity != null) {
            page.activity.dismissProgressDialog();
        }
    }
}
