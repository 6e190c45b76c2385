/*
 * Rx action that takes the key from each emitted Count and hands it to
 * MainActivity.dispatchPushType as a push type.
 */
package com.qualatec.cloudcampus.ui;

import com.qualatec.thrift.plugin.Count;

import rx.functions.Action1;

class MainActivityKeyAction implements Action1<Count> {

  final MainActivity activity;

  MainActivityKeyAction(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Count count) {
    dispatchKey(count);
  }

  public void dispatchKey(Count count) {
    activity.dispatchPushType(count.getKey());
  }
}
