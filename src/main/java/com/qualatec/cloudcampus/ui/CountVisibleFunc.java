/*
 * Rx predicate over Count values that returns PushCountHelper.hasValidCount, so a filter built on
 * it keeps only the counts that helper accepts.
 */
package com.qualatec.cloudcampus.ui;

import com.qualatec.cloudcampus.module.push.PushCountHelper;
import com.qualatec.thrift.plugin.Count;

import rx.functions.Func1;

class CountVisibleFunc implements Func1<Count, Boolean> {

  final MainActivity activity;

  CountVisibleFunc(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public Boolean call(Count count) {
    return shouldShowCount(count);
  }

  public Boolean shouldShowCount(Count count) {
    return PushCountHelper.hasValidCount(count);
  }
}
