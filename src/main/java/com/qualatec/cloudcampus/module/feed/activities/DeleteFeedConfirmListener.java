/*
 * Carries out a feed deletion once the confirm dialog is accepted, choosing by whether the feed is
 * a local unsent one or a server one. A local feed's task is removed from FeedTaskManager and a
 * FakeFeedCheckEvent with the same id is posted; a server feed goes through the presenter's
 * requestFeedAction with DeleteFeed.
 */
package com.qualatec.cloudcampus.module.feed.activities;

import com.qualatec.appframework.log.AppLogger;
import com.qualatec.appframework.util.DialogUtils;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.event.FakeFeedCheckEvent;
import com.qualatec.cloudcampus.module.feed.activities.view.AmusementFeedView;
import com.qualatec.cloudcampus.module.feed.bean.FeedBean;
import com.qualatec.cloudcampus.module.feed.task.FeedTaskManager;
import com.qualatec.thrift.cloudcampus.FeedOperation;

import de.greenrobot.event.EventBus;

class DeleteFeedConfirmListener implements DialogUtils.DialogCallback {
    final FeedActionPresenter presenter;
    final FeedBean feedBean;
    final AmusementFeedView feedView;

    DeleteFeedConfirmListener(FeedActionPresenter presenter, FeedBean feedBean, AmusementFeedView feedView){
        this.presenter = presenter;
        this.feedBean = feedBean;
        this.feedView = feedView;
    }
    @Override
    public void onConfirm() {
        // A null bean makes confirming do nothing.
        if (StringUtils.isNotNull(feedBean)) {
            // A fake bean whose fakeFeed is null matches neither branch, so nothing is deleted.
            if (feedBean.isFake && StringUtils.isNotNull(feedBean.fakeFeed)) {// 删除本地发送的feed
                AppLogger.debug(FeedActionPresenter.TAG,"del feed from local");
                // The fake feed's time doubles as its task id, the same id resendFakeFeed
                // re-queues.
                long taskId = feedBean.fakeFeed.time;
                FeedTaskManager.getInstance().deleteTask(taskId);
                EventBus.getDefault().post(new FakeFeedCheckEvent(taskId));
            } else if (!feedBean.isFake){ // 删除服务器的feed
                AppLogger.debug(FeedActionPresenter.TAG, "del feed from server this.delFeedBean.feedId  " + feedBean.feedId);
                presenter.requestFeedAction(feedBean.feedId, FeedOperation.DeleteFeed, feedView, null, null,null);
            }
        }
    }

    /**
     * Cancelling leaves the feed untouched.
     */
    @Override
    public void onCancel() {
    }
}
