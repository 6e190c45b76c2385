/*
 * Turns the result of a feedback sync into an unread flag: when the received replies include any
 * of type "dev_reply", it caches true under "hasFeedback", the same key ShareUpdateManager reads
 * in hasFeedbackFlag and removes in clearFeedbackFlag.
 */
package com.qualatec.cloudcampus.manger;

import android.content.Context;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.appframework.util.StringUtils;
import com.qualatec.appframework.util.CacheUtil;

import java.util.List;

class FeedbackListener implements com.umeng.fb.SyncListener {
    final ShareUpdateManager manager;
    final Context context;

    FeedbackListener(ShareUpdateManager manager, Context context) {
        this.manager = manager;
        this.context = context;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onReceiveDevReply(List<com.umeng.fb.model.Reply> list) {
        if (StringUtils.isNotEmptyList(list)) {
            for (com.umeng.fb.model.Reply reply : list) {
                if ("dev_reply".equals(reply.type)) {
                    // One developer reply is enough, so the loop stops here; an empty list leaves
                    // the flag as it was.
                    CacheUtil.put(context, "hasFeedback", true);
                    break;
                }
            }
        }
    }

    @Override
    public void onSendUserReply(List<com.umeng.fb.model.Reply> list) {

    }
}
