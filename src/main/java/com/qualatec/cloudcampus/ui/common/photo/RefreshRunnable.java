/*
 * Runnable holding a grid activity load task; running it only dismisses that activity's progress
 * dialog.
 */
package com.qualatec.cloudcampus.ui.common.photo;

class RefreshRunnable implements Runnable {

    final PhotoSelectedGridActivity.LoadTask task;

    RefreshRunnable(PhotoSelectedGridActivity.LoadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.activity.dismissProgressDialog();
    }
}
