/*
 * Rx mapping function that turns each Count into whatever text its MainActivity returns from
 * getTabKey for that count.
 */
package com.qualatec.cloudcampus.ui;

import com.qualatec.thrift.plugin.Count;

import rx.functions.Func1;

class CountTextFunc implements Func1<Count, String> {

  final MainActivity activity;

  CountTextFunc(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public String call(Count count) {
    return getCountText(count);
  }

  public String getCountText(Count count) {
    return activity.getTabKey(count);
  }
}
