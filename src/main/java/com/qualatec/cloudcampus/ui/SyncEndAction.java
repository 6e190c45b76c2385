package com.qualatec.cloudcampus.ui;

import rx.functions.Action0;

/**
 * A no-argument action that only passes a fixed message to AppLogger.
 */
class SyncEndAction implements Action0 {

  final MainActivity activity;

  SyncEndAction(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call() {
    com.qualatec.appframework.log.AppLogger.info("end get SyncCountRsp");
  }
}
