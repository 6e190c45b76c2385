/*
 * Runnable that redraws a CheckMarkLayout's marks when taken off the view's queue.
 */
package com.qualatec.cloudcampus.module.homeworkCheck.view;

class CheckMarkRefreshTask implements Runnable {
    final CheckMarkLayout layout;

    CheckMarkRefreshTask(CheckMarkLayout layout) {
        this.layout = layout;
    }

    public void run() {
        layout.drawCheckMarks();
    }
}
