/*
 * Applies the result of a credit exchange request to the exchange screen. On success it subtracts
 * the exchanged credits from the activity's credit field, then updates the total and prompt texts
 * and refreshes the button state. It also posts an ExchangePointCardEvent on the default EventBus
 * for other subscribers. A failed state or a request error shows a dialog instead.
 */
package com.qualatec.cloudcampus.ui.me;

import com.qualatec.appframework.util.DialogUtils;
import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.event.ExchangePointCardEvent;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.thrift.cloudcampus.ExchangeUserCreditRsp;

class ExchangeResultCallback implements RequestManager.ResultCallback<ExchangeUserCreditRsp> {
    final ExchangeActivity activity;

    ExchangeResultCallback(ExchangeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final ExchangeUserCreditRsp rsp) {
        // This returns before any view is touched while the activity is closing. A null reply also
        // returns here, before the progress dialog is dismissed.
        if (rsp == null || activity.isFinishing()) {
            return;
        }
        activity.dismissProgressDialog();
        if (rsp.state) {
            DialogUtils.showDialog(activity, null, activity.getString(R.string.exchange_flower_success));
            // Example: credit 500 and nCredits 200 leave 300, which is shown as text through
            // string concatenation.
            activity.credit = activity.credit - rsp.nCredits;
            activity.tvTotalCredit.setText(activity.credit + "");

			/*
             * 兑换结果成功则重置状态
			 */
            activity.refreshButtonState();

            // This runs after credit has been reduced, so the amount in the prompt comes from the
            // new balance.
            activity.tvExchangePrompt.setText(String.format(activity.getString(R.string.exchange_how_much_money), activity.calculateExchangeAmount()));
            AppLogger.debug(ExchangeActivity.TAG, "post ExchangePointCardEvent to PointCardActivity");
            de.greenrobot.event.EventBus.getDefault().post(new ExchangePointCardEvent());
        } else {
            DialogUtils.showDialog(activity, null, activity.getString(R.string.exchange_flower_failed));
        }
    }

    @Override
    public void onError(String msg, int retCode) {
        if (activity.isFinishing()) {
            return;
        }
        activity.dismissProgressDialog();
        DialogUtils.showDialog(activity, null, activity.getString(R.string.exchange_flower_error));
    }
}
