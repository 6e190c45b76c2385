/*
 * Handles a choice from the environment dialog by looking up the address at the same index in
 * net_env_addr and setting it as the server address.
 */
package com.qualatec.cloudcampus.ui;

import com.qualatec.appframework.util.DialogUtils;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.net.BackendConfig;

class NetEnvSelectListener implements DialogUtils.DialogItemListener {

  final NetEnvDialogRunnable parent;

  NetEnvSelectListener(NetEnvDialogRunnable parent) {
    this.parent = parent;
  }

  @Override
  public void onItemClick(CharSequence netEnvName, int index) {
    String[] netEnvAddrs = parent.activity.getResources().getStringArray(R.array.net_env_addr);
    // An empty entry opens the activity's environment dialog instead. Both arrays must line up by
    // index, or this lookup goes out of range.
    if (StringUtils.isEmpty(netEnvAddrs[index])) {
      parent.activity.showEnvironmentDialog();
    } else {
      BackendConfig.setServerAddress(netEnvAddrs[index]);
    }
  }
}
