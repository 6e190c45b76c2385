/*
 * Callback for the plugin-list request made by ChatManager.requestInit: success starts the chat
 * login, while errors are ignored, so no login follows.
 */
package com.qualatec.cloudcampus.module.chat;

import com.qualatec.cloudcampus.net.RequestManager;

import org.apache.thrift.TBase;

/**
 * 获取环信数据回调
 */
class ChatInitCallback implements RequestManager.ResultCallback {
    final ChatManager manager;

    ChatInitCallback(final ChatManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSuccess(TBase data) {
        manager.login();
    }

    @Override
    public void onError(String errorMsg, int errorCode) {

    }
}
