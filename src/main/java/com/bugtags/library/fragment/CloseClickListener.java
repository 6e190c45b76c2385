/*
 * Click handler for the report page's close button; it pops the page through MainFragment.close,
 * so nothing is sent.
 */
package com.bugtags.library.fragment;

import android.view.View;

/**
 * Leaves the report page without sending.
 */
class CloseClickListener implements View.OnClickListener {
    final MainFragment fragment;

    CloseClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.close();
    }
}
