package com.qualatec.cloudcampus.ui;

import rx.functions.Action1;

class UpdateCountErrorAction implements Action1<Throwable> {

  final MainActivity activity;

  UpdateCountErrorAction(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Throwable throwable) {
    logUpdateError(throwable);
  }

  /**
   * The throwable itself is dropped. Only a fixed message is passed to AppLogger.
   */
  public void logUpdateError(Throwable throwable) {
    com.qualatec.appframework.log.AppLogger.info("updateCountToUI error");
  }
}
