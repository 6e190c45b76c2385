/*
 * Receives the result of the exchange-scale request, stores its scale as the activity's unit cost,
 * and redraws the exchange UI.
 */
package com.qualatec.cloudcampus.ui.me;

import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.thrift.cloudcampus.ExchangeScaleRsp;

class ExchangeScaleCallback implements RequestManager.ResultCallback<ExchangeScaleRsp> {
    final ExchangeActivity activity;

    ExchangeScaleCallback(ExchangeActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onSuccess(ExchangeScaleRsp exchangeScaleRsp) {
        if (exchangeScaleRsp != null) {
            activity.dismissProgressDialog();
            activity.unitCost = exchangeScaleRsp.scale;
            activity.updateExchangeUi();
        }
    }

    @Override
    public void onError(String msg, int errorCode) {
        activity.dismissProgressDialog();
        ToastUtil.showShortToast((CharSequence) "兑换数据加载失败！");
        // On failure the dialog is dismissed and a load-failure toast is shown. The unit cost is
        // then reset to 0, so the UI is redrawn from a known value.
        activity.unitCost = 0;
        activity.updateExchangeUi();
    }
}
