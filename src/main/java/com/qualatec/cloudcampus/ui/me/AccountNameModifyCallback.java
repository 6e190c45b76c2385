/*
 * Handles the server reply to a request that changes the current user's account name. It holds the
 * target activity and the name that was sent, so a reply can be applied to them. A non-null reply
 * stores the name in the shared AccountManager singleton, shows a toast and closes the activity.
 * Errors are logged and then shown.
 */
package com.qualatec.cloudcampus.ui.me;

import com.qualatec.appframework.util.StringUtils;
import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.thrift.cloudcampus.ModifyUserInfoRsp;

class AccountNameModifyCallback implements RequestManager.ResultCallback<ModifyUserInfoRsp> {
    final SettingAccountNameActivity activity;
    final String accountName;

    AccountNameModifyCallback(SettingAccountNameActivity activity, String accountName) {
        this.activity = activity;
        this.accountName = accountName;
    }

    @Override
    public void onSuccess(ModifyUserInfoRsp rsp) {
        // A null reply counts as failure, so the stored name stays as it was and the activity
        // stays open for another try.
        if (rsp != null) {
            //修改成功，本地用户信息变更
            AccountManager.getInstance().setAccountName(accountName);
            ToastUtil.show((CharSequence) "修改成功");
            activity.finish();
        } else {
            ToastUtil.showError("修改失败");
        }
    }

    @Override
    public void onError(String errMsg, int retCode) {
        AppLogger.debug("SettingAccountNameActivity", "msg : +" + errMsg + "\n retCode : " + retCode);
        ToastUtil.showError("msg : +" + errMsg + "\n retCode : " + retCode);
        // Only return code 1013 adds a second toast after the generic one, showing errMsg, or a
        // fixed default text when errMsg is empty.
        if (1013 == retCode) {
            ToastUtil.show(StringUtils.isEmpty(errMsg) ? "用户名已存在" : (CharSequence) errMsg);
        }
    }
}
