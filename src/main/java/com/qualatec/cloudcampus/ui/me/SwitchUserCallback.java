/*
 * Finishes an account switch. On success it closes the progress dialog if the activity is still
 * running, posts a LogoutEvent, opens main tab 3, cancels the default requests and finishes. On
 * failure it shows an error dialog and rebinds the list.
 */
package com.qualatec.cloudcampus.ui.me;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.appframework.util.DialogUtils;
import com.qualatec.cloudcampus.account.LoginCallback;
import com.qualatec.cloudcampus.event.LogoutEvent;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.ui.IntentLauncher;

class SwitchUserCallback implements LoginCallback {
    final SwitchUserActivity activity;

    SwitchUserCallback(SwitchUserActivity activity) {
        this.activity = activity;
        // Nuwa hotfix class reference
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void onSuccess(boolean firstLogin) {
        // The dialog is skipped when the activity is already finishing.
        if (!activity.isFinishing()) {
            activity.dismissProgressDialog();
        }
        de.greenrobot.event.EventBus.getDefault().post(new LogoutEvent());
        IntentLauncher.openMainTab(activity, 3);
        RequestManager.getInstance().cancelDefaultRequests();
        activity.finish();
    }

    @Override
    public void onFailure(String error, int errorCode) {
        activity.dismissProgressDialog();
        DialogUtils.showDialog(activity, null, "切换用户失败");
        // Rebinding marks the rows again from the still logged-in account, which moves the tick
        // off the row that was tapped.
        activity.adapter.notifyDataSetChanged();
    }
}
