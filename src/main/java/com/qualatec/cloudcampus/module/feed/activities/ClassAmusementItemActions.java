/*
 * Maps the shared FeedActionPresenter hooks onto the class amusement detail screen, sending each
 * feed action back into the activity. Clearing a feed refreshes the presenter and posts an
 * AmusementFeedEvent on the default EventBus. A delayed action refetches the amusement. A finished
 * action hands its post id to FeedTaskManager.
 */
package com.qualatec.cloudcampus.module.feed.activities;

import android.content.Context;

import com.qualatec.appframework.util.DialogUtils;
import com.qualatec.cloudcampus.event.AmusementFeedEvent;
import com.qualatec.cloudcampus.module.feed.classfeed.ClassFeedAdapter;
import com.qualatec.cloudcampus.module.feed.classfeed.FeedActionPresenter;
import com.qualatec.cloudcampus.module.feed.task.FeedTaskManager;

class ClassAmusementItemActions extends FeedActionPresenter {

    final  ClassAmusementDetailActivity activity;

    ClassAmusementItemActions(ClassAmusementDetailActivity activity, Context activityContext) {
        super(activityContext);
        this.activity = activity;
    }

    @Override
    protected void onFeedCleared() {
        activity.presenter.refresh();
        de.greenrobot.event.EventBus.getDefault().post(new AmusementFeedEvent());
    }

    @Override
    protected void onFeedBound() {
        // The dialog asks the user to confirm deletion; only confirming acts, through
        // ConfirmDeleteCallback.
        DialogUtils.showConfirmDialog(activity,"确定删除吗？",new  ConfirmDeleteCallback(this));
    }

    @Override
    protected void onActionDelay(long postId) {
        activity.fetchAmusement(false);
        activity.updateEmptyState();
    }

    @Override
    public void notifyResult(ClassFeedAdapter.OnFeedActionListener feedListener, int position) {
        activity.feedHelper = feedListener;
        // The chosen menu index is handled by MenuItemSelectCallback, which forwards it together
        // with this feed's listener.
        DialogUtils.showItemsDialog(activity, position, new  MenuItemSelectCallback(this,feedListener));
    }

    @Override
    public void onActionDone(long postId) {
        FeedTaskManager.getInstance().postTaskById(postId);
    }
}
