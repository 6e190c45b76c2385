/*
 * Forwards a click to the state listener's onTagSelected, reporting the TagStateView given at
 * construction.
 */
package com.bugtags.library.ui.report;

import android.view.View;

/**
 * Tells the state listener that the row was tapped.
 */
class TagClickListener implements View.OnClickListener {
    final TagStateView view;
    final TagStateView.StateListener listener;

    TagClickListener(TagStateView view, TagStateView.StateListener listener) {
        this.view = view;
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Reports the stored view rather than the clicked view v, which the listener never
        // receives.
        listener.onTagSelected(view);
    }
}
