/*
 * Handles the server reply to marking an unchecked notice as read. On success it sets the feed
 * item to Finished in memory, lowers the activity's uncheck counter by one and turns the tapped
 * button into a disabled 'confirmed' label. On error it closes the progress dialog and shows the
 * server message.
 */
package com.qualatec.cloudcampus.module.notice;

import android.view.View;
import android.widget.TextView;

import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.cloudcampus.util.ResourceUtils;
import com.qualatec.thrift.cloudcampus.NoticeConfirmState;
import com.qualatec.thrift.cloudcampus.NoticeFeed;
import com.qualatec.thrift.cloudcampus.PostOAActionRsp;

class NoticeCheckCallback implements RequestManager.ResultCallback<PostOAActionRsp> {
    final NoticeCheckClickListener parent;
    final NoticeFeed feed;
    final View view;

    NoticeCheckCallback(NoticeCheckClickListener parent, NoticeFeed feed, View view) {
        this.parent = parent;
        this.feed = feed;
        this.view = view;
    }

    @Override
    public void onSuccess(PostOAActionRsp response) {
        feed.setState(NoticeConfirmState.Finished);
        parent.activity.uncheckCount--;
        // The view is the button that was tapped, passed in by NoticeCheckClickListener, and it
        // must be a TextView for the text change that follows.
        view.setEnabled(false);
        ((TextView) view).setText(ResourceUtils.getString(R.string.confirmed));
    }

    @Override
    public void onError(String errorMessage, int errorCode) {
        parent.activity.dismissProgressDialog();
        ToastUtil.show(errorMessage);
    }

}
