/*
 * Task posted by LoginActivity that shows the net_env list dialog and sends the user's pick to
 * NetEnvChoiceListener.
 */
package com.qualatec.szyxy.ui;

import com.qualatec.appframework.util.DialogUtils;
import com.qualatec.szyxy.R;

class NetEnvRunnable implements Runnable {
    final LoginActivity activity;

    NetEnvRunnable(LoginActivity loginActivity) {
        this.activity = loginActivity;
    }

    @Override
    public void run() {
        DialogUtils.showListDialog(this.activity, R.array.net_env, new NetEnvChoiceListener(this));
    }
}
