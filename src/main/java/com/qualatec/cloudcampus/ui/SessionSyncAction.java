/*
 * Rx action that attaches the SessionManager singleton to the LoginActivity on any emitted Long;
 * the value itself is not used.
 */
package com.qualatec.cloudcampus.ui;

import com.qualatec.cloudcampus.manger.SessionManager;

import rx.functions.Action1;

class SessionSyncAction implements Action1<Long> {

  final LoginActivity activity;

  SessionSyncAction(LoginActivity activity) {
    this.activity = activity;
  }

  @Override
  public void call(Long login) {
    syncSession(login);
  }

  public void syncSession(Long login) {
    SessionManager.getInstance().attachTo(activity);
  }
}
