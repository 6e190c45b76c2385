/*
 * Click handler that the view binder puts on the rules link; after the debouncing base class drops
 * rapid repeat taps, it calls the activity's checkRules to open the rules page.
 */
package com.qualatec.cloudcampus.module.garden;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class CheckRulesClickListener extends DebouncingOnClickListener {
  final GardenerRankListActivity$$ViewBinder binder;
  final GardenerRankListActivity activity;

  CheckRulesClickListener(GardenerRankListActivity$$ViewBinder binder, GardenerRankListActivity activity) {
    this.binder = binder;
    this.activity = activity;
  }

  @Override
  public void doClick(View view) {
    activity.checkRules();
  }
}
