package com.qualatec.cloudcampus.ui;

import rx.functions.Action0;

/**
 * A no-argument action that only passes a fixed message to e.a.b_2.
 */
class SyncEndAction implements Action0 {

  final MainActivity activity;

  SyncEndAction(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call() {
    e.a.b_2.b("end get SyncCountRsp");
  }
}
