/*
 * Rx action that receives a ShareUpdateManager.UpdateResult and passes it unchanged to
 * MainActivity.showUpdateDialog; it does no count handling of its own.
 */
package com.qualatec.cloudcampus.ui;

import com.qualatec.cloudcampus.manger.ShareUpdateManager;

import rx.functions.Action1;

class MainActivityCountUpdateAction implements Action1<ShareUpdateManager.UpdateResult> {

  final MainActivity activity;

  MainActivityCountUpdateAction(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(ShareUpdateManager.UpdateResult updateResult) {
    updateCountToUI(updateResult);
  }

  public void updateCountToUI(ShareUpdateManager.UpdateResult updateResult) {
    activity.showUpdateDialog(updateResult);
  }
}
