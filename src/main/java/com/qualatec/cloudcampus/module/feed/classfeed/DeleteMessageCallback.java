/*
 * Handles the reply to a request that clears the user's messages. On success it wipes the stored
 * mini feed rows and resets the message screen. On error it only logs the code.
 */
package com.qualatec.cloudcampus.module.feed.classfeed;

import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.data.DatabaseHelper;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.thrift.cloudcampus.PostFeedActionRsp;

import java.sql.SQLException;

class DeleteMessageCallback implements RequestManager.ResultCallback<PostFeedActionRsp> {
    final MineMessageActivity activity;

    DeleteMessageCallback(MineMessageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(PostFeedActionRsp rsp) {
        AppLogger.debug(MineMessageActivity.TAG, "onSuccess");
        try {
            // An ORMLite delete builder with no where clause removes every row of the mini feed
            // table, not only the rows on screen.
            DatabaseHelper.getHelper().getMiniFeedDao().deleteBuilder().delete();
            // These steps run only after the database delete succeeds. The list, adapter, empty
            // view and clear button then all reflect the same empty state. If the delete throws,
            // the screen keeps its old rows.
            activity.messageList.clear();
            activity.adapter.notifyDataSetChanged();
            activity.updateEmptyView();
            activity.updateClearButton();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String errorMessage, int errorCode) {
        AppLogger.debug(MineMessageActivity.TAG, "onError retCode: " + errorCode);
    }
}
