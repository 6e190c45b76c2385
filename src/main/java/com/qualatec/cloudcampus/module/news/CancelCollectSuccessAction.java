/*
 * Success handler for the uncollect request sent by NewsCancelCollectClickListener. It reads that
 * listener's activity, article and row bean to update the collection screen.
 */
package com.qualatec.cloudcampus.module.news;

import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.event.NewsEvent;
import com.qualatec.thrift.cloudcampus.PostNewsActionRsp;

import rx.functions.Action1;

class CancelCollectSuccessAction implements Action1<PostNewsActionRsp> {

    private final NewsCancelCollectClickListener listener;

    CancelCollectSuccessAction(NewsCancelCollectClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void call(PostNewsActionRsp postNewsActionRsp) {
        handleSuccess(postNewsActionRsp);
    }

    public void handleSuccess(final PostNewsActionRsp rsp) {
        // The list changes only when items is non-empty. The toast and updateEmptyLayout run in every
        // case.
        if (StringUtils.isNotEmpty(listener.activity.items)) {
            // The flag is flipped rather than set, so a collected article becomes uncollected. The
            // same News object is then posted on the event bus below.
            listener.news.setIsCollected(!listener.news.isCollected);
            // Removal matches the bean this row was built from, and notifyDataSetChanged must
            // follow so the list is redrawn without it.
            listener.activity.items.remove(listener.bean);
            listener.activity.adapter.notifyDataSetChanged();
            de.greenrobot.event.EventBus.getDefault().post(new NewsEvent(listener.news));
        }
        ToastUtil.show((CharSequence) "已取消");
        listener.activity.updateEmptyLayout();
    }
}
