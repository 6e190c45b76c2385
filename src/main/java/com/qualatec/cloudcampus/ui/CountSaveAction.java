/*
 * Rx action that passes each emitted Count to CountBean.updateCount, so it can sit as a storing
 * side step in a Count stream.
 */
package com.qualatec.cloudcampus.ui;

import com.qualatec.cloudcampus.module.push.CountBean;
import com.qualatec.thrift.plugin.Count;

import rx.functions.Action1;

class CountSaveAction implements Action1<Count> {

  final MainActivity activity;

  CountSaveAction(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Count count) {
    saveCount(count);
  }

  public void saveCount(Count count) {
    CountBean.updateCount(count);
  }
}
