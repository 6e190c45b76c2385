/*
 * A Runnable posted by ScoreDetailActivity that, when run, dismisses the activity's progress
 * dialog; it does not reload the page.
 */
package com.qualatec.cloudcampus.module.score;

class WebReloadTask implements Runnable {
    final ScoreDetailActivity activity;

     WebReloadTask(ScoreDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.dismissProgressDialog();
    }
}
