/*
 * Runnable posted one second into the main flow, asking SessionManager to check the session with
 * this activity.
 */
package com.qualatec.cloudcampus.ui;

import com.qualatec.cloudcampus.manger.SessionManager;

class UpdateCheckTask implements Runnable {
    final MainActivity activity;

    UpdateCheckTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        SessionManager.getInstance().checkSession(activity);
    }
}
