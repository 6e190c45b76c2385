/*
 * Click handler for one button of a TagPriorityPickView; it holds that button's index as the
 * priority.
 */
package com.bugtags.library.ui.report;

import android.view.View;

/**
 * Picks the priority of the tapped button.
 */
class PriorityClickListener implements View.OnClickListener {
    final TagPriorityPickView pickView;
    final int priority;

    PriorityClickListener(TagPriorityPickView pickView, int priority) {
        this.pickView = pickView;
        this.priority = priority;
    }

    @Override
    public void onClick(View v) {
        // The selection is shown before the listener is told, so the listener already sees the new
        // state.
        pickView.setPriority(priority);
        if (pickView.listener != null) {
            pickView.listener.onPriorityPicked(pickView, priority);
        }
    }
}
