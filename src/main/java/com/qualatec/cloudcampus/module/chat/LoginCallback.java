/*
 * Receives the Easemob login result started by ChatManager.loginWith and ends the LoginReport it
 * was given. On success it loads chat data, starts the asynchronous group fetch and registers
 * listeners, and it logs out if any of these steps throws. On error it shows the code and retries
 * only for codes -1004 and -1003.
 */
package com.qualatec.cloudcampus.module.chat;

import com.easemob.EMCallBack;
import com.easemob.chat.EMGroupManager;
import com.qualatec.appframework.log.FileLogger;
import com.qualatec.appframework.util.ToastUtil;

/**
 * 环信登录
 */
class LoginCallback implements EMCallBack {

    final ChatManager chatManager;
    final com.qualatec.cloudcampus.module.report.LoginReport report;

    LoginCallback(ChatManager chatManager, com.qualatec.cloudcampus.module.report.LoginReport report) {
        this.chatManager = chatManager;
        this.report = report;
    }

    @Override
    public void onSuccess() {
        FileLogger.info(ChatManager.TAG, "login success");

        try {
            // 初始化数据
            chatManager.loadChatData();
            // 更新群聊友
            EMGroupManager.getInstance().asyncGetGroupsFromServer(new GroupsFetchCallback(this));
            // 注册机制
            chatManager.registerListeners();

            // 0 is recorded only when every setup step finished; a throw is recorded as -999 after
            // logging out.
            report.end(0);
        } catch (Exception e) {
            // 退出
            chatManager.logout();
            report.end(-999);
        }
    }


    @Override
    public void onError(int code, String message) {
        report.end(code);
        FileLogger.error(ChatManager.TAG, "环信登录失败，" + code + "," + message);
        ToastUtil.showError("环信登录失败，" + code + "," + message);

        if (code == -1004 || code == -1003) {
            // 尝试重新登录
            chatManager.retryLogin();
        }
    }

    @Override
    public void onProgress(int arg0, String arg1) {
    }
}
