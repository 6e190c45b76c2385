/*
 * Tracks whether the user is at the bottom of the chat list: touch scrolls and flings turn
 * autoScroll off, and coming to rest on the last row turns it back on. Each state change then
 * applies the result as the list's transcript mode.
 */
package com.qualatec.cloudcampus.module.chat.ui;

import android.view.View;
import android.widget.AbsListView;

import com.qualatec.cloudcampus.view.listview.XListView;

class ChatScrollListener implements XListView.OnFooterListener {

    final BaseChatActivity activity;

    ChatScrollListener(BaseChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                // One is subtracted before comparing with the message count; e.g. 20 messages and
                // last visible position 21 re-enable auto scroll.
                int lastVisiblePosition = activity.listView.getLastVisiblePosition() - 1;
                if (lastVisiblePosition == activity.messages.size()) {
                    activity.autoScroll = true;
                }
                break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
            case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                activity.autoScroll = false;
                break;
        }
        activity.setScrollToBottomMode(activity.autoScroll);
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                         int totalItemCount) {
    }

    @Override
    public void onFooterClick(View v) {
    }
}
