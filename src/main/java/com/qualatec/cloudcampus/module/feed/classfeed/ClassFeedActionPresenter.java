/*
 * Subclass of FeedActionPresenter that supplies the fragment's dialogs and follow-ups, acting as
 * its own confirm callback and list-item listener. Deleting takes two steps: onFeedBound shows the
 * confirm dialog, and onConfirm calls deleteFeed. The menu also takes two steps: notifyResult
 * stores the listener on the fragment and shows the list dialog, and onItemClick passes that
 * stored listener and the chosen position to handleMenuItem.
 */
package com.qualatec.cloudcampus.module.feed.classfeed;

import android.content.Context;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.appframework.util.DialogUtils;
import com.qualatec.cloudcampus.module.feed.task.FeedTaskManager;

/**
 * Item actions of the class feed list: deleting asks first, a long-press menu reports the chosen
 * item to its listener, and a failed local feed is queued again.
 */
class ClassFeedActionPresenter extends FeedActionPresenter
        implements DialogUtils.DialogCallback, DialogUtils.DialogItemListener {

    final ClassFeedFragment fragment;

    ClassFeedActionPresenter(ClassFeedFragment fragment, Context context) {
        super(context);
        this.fragment = fragment;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    protected void onFeedBound() {
        DialogUtils.showConfirmDialog(fragment.getActivity(), "确定删除吗？", this);
    }

    @Override
    public void onConfirm() {
        deleteFeed();
    }

    /**
     * Cancelling leaves the feed as it is.
     */
    @Override
    public void onCancel() {
    }

    @Override
    public void notifyResult(ClassFeedAdapter.OnFeedActionListener listener, int arrayId) {
        // The listener is kept on the fragment until an item of the menu is chosen.
        fragment.feedActionListener = listener;
        DialogUtils.showListDialog(fragment.getActivity(), arrayId, this);
    }

    @Override
    public void onItemClick(CharSequence text, int position) {
        handleMenuItem(fragment.feedActionListener, position);
    }

    @Override
    public void onActionDone(long fakeId) {
        FeedTaskManager.getInstance().postTaskById(fakeId);
    }
}
