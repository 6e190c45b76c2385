/*
 * Receives the result of the AccountManager login started in LoginActivity.startInnerLogin, which
 * supplies the start timestamp. Both outcomes dismiss the progress dialog opened there. Success
 * moves on through LoginActivity.openNextPage and stops the activity's ReportTimer. Failure shows
 * the message in a dialog and leaves the user on the login screen.
 */
package com.qualatec.szyxy.ui;

import com.qualatec.appframework.util.DialogUtils;
import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.account.LoginCallback;
import com.qualatec.cloudcampus.util.ResourceUtils;
import com.qualatec.szyxy.R;
import com.qualatec.appframework.log.AppLogger;

class InnerLoginCallback implements LoginCallback {
    final LoginActivity activity;
    final long startTime;

    InnerLoginCallback(LoginActivity loginActivity, long j) {
        this.activity = loginActivity;
        this.startTime = j;
    }

    @Override
    public void onSuccess(boolean needUploadAvatar) {
        // Elapsed time runs from the timestamp taken just before login was requested, e.g. a start
        // of 1000 and a current time of 1350 give 350 ms.
        long currentTimeMillis = System.currentTimeMillis() - this.startTime;
        ToastUtil.showDebug("登录成功,耗时：" + currentTimeMillis + "ms," + AccountManager.getInstance().getLoginInfo());
        AppLogger.debug("login success, cost " + currentTimeMillis + "ms");
        this.activity.dismissProgressDialog();
        LoginActivity.openNextPage(this.activity, needUploadAvatar);
        this.activity.loadingHelper.stop();
    }

    @Override
    public void onFailure(String message, int resultCode) {
        this.activity.dismissProgressDialog();
        // An empty message is replaced with a localized permission error so the dialog still has
        // text to show.
        if (message.equals("")) {
            message = ResourceUtils.getString(R.string.error_account_permission);
        }
        DialogUtils.showMessageDialog(this.activity, null, message);
        ToastUtil.showDebug(message + ": " + resultCode);
    }
}
