/*
 * Prepends the previous page of stored messages above the oldest one shown, after stopping the
 * list's refresh indicator.
 */
package com.qualatec.cloudcampus.module.chat.ui;

import com.easemob.chat.EMMessage;
import com.qualatec.appframework.util.DeviceUtil;
import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.appframework.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

class LoadOlderMessagesTask implements Runnable {

    final BaseChatActivity activity;

    LoadOlderMessagesTask(BaseChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.listView.stopRefresh();
        // With no messages shown there is no starting id, so only an error toast appears, and only
        // when the network is available.
        if (activity.adapter.getMessage(0) != null) {
            List<EMMessage> msgList = new ArrayList<EMMessage>();
            if (activity.adapter.getMessage(0) != null) {
                msgList = activity.queryMessages(activity.adapter.getMessage(0).getMsgId(), 20);
            }
            if (StringUtils.isNotEmpty(msgList)) {
                activity.messages.addAll(0, msgList);
                activity.adapter.notifyDataSetChanged();// 更新适配器数据，刷新界面
                // Selecting the number of added rows keeps the formerly oldest message in place;
                // e.g. 20 loaded puts old row 0, now row 20, at the top.
                activity.listView.setSelection(msgList.size());// 使选择position处显示在ListView的顶部
            } else if (DeviceUtil.isNetworkAvailable()) {
                ToastUtil.show("no more recorder !");
            }
        } else if (DeviceUtil.isNetworkAvailable()) {
            ToastUtil.show("error !");
        }
    }
}
