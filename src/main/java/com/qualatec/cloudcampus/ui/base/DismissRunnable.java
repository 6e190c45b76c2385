/*
 * Posted by showDelayedDialog to dismiss the activity's delayedDialog; the field is read when the
 * runnable runs, not when it is posted.
 */
package com.qualatec.cloudcampus.ui.base;

class DismissRunnable implements Runnable {
    final BaseActivity activity;

    DismissRunnable(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.delayedDialog.dismiss();
    }
}
