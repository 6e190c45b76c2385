/*
 * Handles a pick in the environment list dialog. The picked index is looked up in the net_env_addr
 * array, so its entries must line up with the displayed net_env list. An empty entry opens the
 * custom-address dialog; any other entry is passed to BackendConfig.
 */
package com.qualatec.szyxy.ui;

import com.qualatec.appframework.util.DialogUtils;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.net.BackendConfig;
import com.qualatec.szyxy.R;

class NetEnvChoiceListener implements DialogUtils.DialogItemListener {
    final NetEnvRunnable runnable;

    NetEnvChoiceListener(NetEnvRunnable netEnvRunnable) {
        this.runnable = netEnvRunnable;
    }

    @Override
    public void onItemClick(CharSequence charSequence, int i) {
        String[] stringArray = this.runnable.activity.getResources().getStringArray(R.array.net_env_addr);
        if (StringUtils.isEmpty(stringArray[i])) {
            this.runnable.activity.showCustomEnvDialog();
        } else {
            BackendConfig.switchEnvironment(stringArray[i]);
        }
    }
}
