/*
 * Handles the response of the credit-operation list request for PointCardActivity by writing into
 * that activity's fields and driving its paging callback. On success it stores the page context,
 * total credit and exchange URL on the activity, shows them, saves the page context under
 * "pointCard" and shows or hides the exchange button. It then wraps each CreditOperation in a
 * CreditBean and passes them to the paging listener with the hasMore flag. On error it shows the
 * error code, reports failure to the listener and shows a failure text instead of the point count.
 */
package com.qualatec.cloudcampus.module.garden;

import android.view.View;

import com.qualatec.appframework.log.AppLogger;
import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.data.bean.CommonPageContextBean;
import com.qualatec.cloudcampus.feed.PagingController;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.thrift.cloudcampus.CreditOperation;
import com.qualatec.thrift.cloudcampus.GetUserCreditOperationListRsp;

import java.util.ArrayList;
import java.util.List;

class PointCardCallback implements RequestManager.ResultCallback<GetUserCreditOperationListRsp> {

    final PointCardActivity activity;
    final PagingController.PageCallback listener;

    PointCardCallback(PointCardActivity activity, PagingController.PageCallback listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onSuccess(GetUserCreditOperationListRsp rsp) {
        AppLogger.debug(PointCardActivity.TAG, "onSuccess");
        // A null response only shows a toast, so the listener gets neither onSuccess nor onFailure
        // in that case.
        if (rsp != null) {
            activity.pageContext = rsp.context;
            activity.pointCount = rsp.totalCredit;
            activity.ruleUrl = rsp.exchangeSiteUrl;
            // showPointCountOrFailText is called only after pointCount and ruleUrl have been assigned from this
            // response.
            activity.showPointCountOrFailText();
            // The context saved here is the one just taken from the response, so the next
            // load-more starts after this page.
            CommonPageContextBean.savePageContext("pointCard", activity.pageContext);
            List<CreditBean> objList = new ArrayList<>();
            //判断是否允许兑换
            if (rsp.enableExchange) { //显示按钮
                activity.pointButton.setVisibility(View.VISIBLE);
            } else { //隐藏按钮
                activity.pointButton.setVisibility(View.GONE);
            }

            // Operations are wrapped in response order, and that order is what the paging listener
            // receives.
            for (CreditOperation creditOperation : rsp.operations) {
                CreditBean bean = new CreditBean(creditOperation);
                objList.add(bean);
            }
            listener.onSuccess(objList, rsp.hasMore);
        } else {
            ToastUtil.showMessage("数据错误");
        }
    }

    @Override
    public void onError(String errMsg, int errCode) {
        AppLogger.debug(PointCardActivity.TAG, "接口请求错误 错误码: " + errCode);
        ToastUtil.showMessage("接口请求错误 错误码:" + errCode);
        listener.onFailure();
        //显示获取失败
        activity.failText = activity.getResources().getString(R.string.point_count_get_failed);
        activity.showPointCountOrFailText();
    }
}
