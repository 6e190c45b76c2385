/*
 * Reacts to feedback sync callbacks. Developer replies are ignored. A non-empty list of sent user
 * replies makes the activity reload its replies, refresh the adapter and scroll the list to the
 * last item.
 */
package com.qualatec.cloudcampus.ui.me;

import com.qualatec.appframework.util.StringUtils;
import com.qualatec.appframework.log.AppLogger;
import com.umeng.fb.SyncListener;
import com.umeng.fb.model.Reply;

import java.util.List;

class FeedbackReplyListener implements SyncListener {
    final FeedbackActivity activity;

    FeedbackReplyListener(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override
    public void onReceiveDevReply(List<Reply> list) {
    }

    @Override
    public void onSendUserReply(List<Reply> list) {
        AppLogger.debug(FeedbackActivity.TAG, "onSendUserReply:" + list);
        if (StringUtils.isNotEmpty(list)) {
            activity.refreshReplies();
            activity.adapter.notifyDataSetChanged();
            // An exception from scrolling is printed and swallowed, so the reload and adapter
            // refresh already done still stand.
            try {
                activity.mRecyclerView.scrollToPosition(activity.adapter.getItemCount() - 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
