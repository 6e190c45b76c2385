/*
 * Forwards a tap on the retry button to the host's onRetryClick with the row position captured at
 * bind time.
 */
package com.qualatec.cloudcampus.module.chat.ui;

import android.view.View;

class RetryClickListener implements View.OnClickListener {
    final ChatMessageAdapter adapter;
    final int position;

    RetryClickListener(ChatMessageAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onRetryClick(position);
    }
}
