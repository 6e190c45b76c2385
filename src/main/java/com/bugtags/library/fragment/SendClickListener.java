/*
 * Click handler for the send button; it calls MainFragment.send, which starts a PipelineJob with
 * the tags and closes the page.
 */
package com.bugtags.library.fragment;

import android.view.View;

/**
 * Sends the report.
 */
class SendClickListener implements View.OnClickListener {
    final MainFragment fragment;

    SendClickListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.send();
    }
}
