package com.qualatec.cloudcampus.ui.me;

import com.qualatec.appframework.util.StringUtils;
import com.qualatec.appframework.log.AppLogger;
import com.umeng.fb.e_2;
import com.umeng.fb.f.k;

import java.util.List;

class FeedbackReplyListener implements e_2 {
    final FeedbackActivity activity;

    FeedbackReplyListener(FeedbackActivity feedbackActivity) {
        this.activity = feedbackActivity;
    }

    @Override
    public void a(List<k> list) {
    }

    @Override
    public void b(List<k> list) {
        AppLogger.debug(FeedbackActivity.TAG, "onSendUserReply:" + list);
        // Only a non-empty list refreshes the replies; an empty one is ignored.
        if (StringUtils.isNotEmpty(list)) {
            activity.refreshReplies();
            activity.adapter.notifyDataSetChanged();
            // Any exception from this call is printed and swallowed, so this callback never
            // throws.
            try {
                activity.mRecyclerView.scrollToPosition(activity.adapter.getItemCount() - 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
