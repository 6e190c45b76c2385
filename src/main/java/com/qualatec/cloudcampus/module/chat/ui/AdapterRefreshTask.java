/*
 * Runnable that redraws the chat list by telling the activity's adapter its data changed.
 */
package com.qualatec.cloudcampus.module.chat.ui;

class AdapterRefreshTask implements Runnable {

    final BaseChatActivity activity;

    AdapterRefreshTask(BaseChatActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.adapter.notifyDataSetChanged();  // 更新适配器数据，刷新界面
    }
}
