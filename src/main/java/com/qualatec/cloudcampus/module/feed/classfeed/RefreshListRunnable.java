/*
 * Wraps a refresh of the message screen's list view in a Runnable so the refresh can run later.
 */
package com.qualatec.cloudcampus.module.feed.classfeed;

class RefreshListRunnable implements Runnable {
    final MineMessageActivity activity;

    RefreshListRunnable(MineMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.mXListView.startRefresh();
    }
}
