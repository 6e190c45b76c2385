/*
 * Runnable that shows the network environment item dialog built from the net_env array, with a
 * NetEnvSelectListener that reaches the activity through this runnable.
 */
package com.qualatec.cloudcampus.ui;

import com.qualatec.appframework.util.DialogUtils;
import com.qualatec.cloudcampus.R;

class NetEnvDialogRunnable implements Runnable {

  final LoginActivity activity;

  NetEnvDialogRunnable(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    DialogUtils.showItemDialog(activity, R.array.net_env, new NetEnvSelectListener(this));
  }
}
