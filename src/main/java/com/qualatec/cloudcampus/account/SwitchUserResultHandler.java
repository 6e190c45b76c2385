/*
 * Finishes a user switch on the device once the server confirms it, then reports to the
 * LoginCallback.
 */
package com.qualatec.cloudcampus.account;

import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.thrift.cloudcampus.SwitchUserRsp;
import com.qualatec.thrift.common.RetCode;

/**
 * Makes the chosen user current once the server has switched to it.
 */
class SwitchUserResultHandler implements RequestManager.ResultCallback<SwitchUserRsp> {
    final AccountManager manager;
    final LoginCallback callback;
    final long userId;

    SwitchUserResultHandler(AccountManager manager, LoginCallback callback, long userId) {
        this.manager = manager;
        this.callback = callback;
        this.userId = userId;
    }

    @Override
    public void onSuccess(SwitchUserRsp response) {
        // The answer's content is not read; success rests only on the user id being in this
        // account's list. A switch never asks for the avatar upload.
        if (manager.selectUser(userId)) {
            callback.onSuccess(false);
        } else {
            callback.onFailure("", RetCode.RetCode_InvalidPage_Error.getValue());
        }
    }

    @Override
    public void onError(String msg, int code) {
        callback.onFailure(msg == null ? "" : msg, code);
    }
}
