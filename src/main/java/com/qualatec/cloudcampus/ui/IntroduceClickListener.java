/*
 * Intro screen click handler: a logged-in user goes straight to the main screen, anyone else goes
 * to the next step, and the intro activity finishes in both cases.
 */
package com.qualatec.cloudcampus.ui;

import android.view.View;

import com.qualatec.cloudcampus.account.AccountManager;

class IntroduceClickListener implements View.OnClickListener {

  final IntroduceActivity activity;

  IntroduceClickListener(IntroduceActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    if (AccountManager.getInstance().isLoggedIn()) {
      activity.startMainActivity();
    } else {
      activity.jumpToNext();
    }
    activity.finish();
  }
}
