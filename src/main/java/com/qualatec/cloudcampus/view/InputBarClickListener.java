/*
 * Forwards every click it receives to InputBarLayout.onControlClick, which tells the controls
 * apart by identity or by tag.
 */
package com.qualatec.cloudcampus.view;

import android.view.View;

/**
 * Passes taps on the controls of an {@link InputBarLayout} to it.
 */
class InputBarClickListener implements View.OnClickListener {
    final InputBarLayout layout;

    InputBarClickListener(InputBarLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onClick(View v) {
        layout.onControlClick(v);
    }
}
