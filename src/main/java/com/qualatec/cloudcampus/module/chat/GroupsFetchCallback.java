/*
 * Receives the result of the asynchronous group fetch started by LoginCallback after login. On
 * success it posts ChatRefreshEvent so conversation lists redraw; a failure is only logged.
 */
package com.qualatec.cloudcampus.module.chat;

import com.easemob.EMValueCallBack;
import com.easemob.chat.EMGroup;
import com.qualatec.appframework.log.FileLogger;
import com.qualatec.cloudcampus.event.ChatRefreshEvent;

import java.util.List;

/**
 * 获取群聊信息的回调函数
 */
class GroupsFetchCallback implements EMValueCallBack {

    final LoginCallback loginCallback;

    GroupsFetchCallback(LoginCallback callback) {
        this.loginCallback = callback;
    }

    @Override
    public void onSuccess(Object o) {
        // The untyped result is cast to List<EMGroup> without a check.
        onGroupsFetched((List<EMGroup>) o);
    }

    public void onGroupsFetched(List<EMGroup> groups) {
        FileLogger.debug(ChatManager.TAG, "asyncGetGroupsFromServer success");
        de.greenrobot.event.EventBus.getDefault().post(new ChatRefreshEvent());
    }

    @Override
    public void onError(int arg0, String arg1) {
        FileLogger.debug(ChatManager.TAG, "asyncGetGroupsFromServer error");
    }
}
