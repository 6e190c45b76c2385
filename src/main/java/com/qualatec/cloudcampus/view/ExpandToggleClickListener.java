/*
 * Click listener on the ExpandableTextView's toggle label that flips its state through the
 * package-private toggle method.
 */
package com.qualatec.cloudcampus.view;

import android.view.View;

/**
 * Expands or collapses an {@link ExpandableTextView}.
 */
class ExpandToggleClickListener implements View.OnClickListener {
    final ExpandableTextView view;

    ExpandToggleClickListener(ExpandableTextView view) {
        this.view = view;
    }

    @Override
    public void onClick(View v) {
        view.toggle();
    }
}
