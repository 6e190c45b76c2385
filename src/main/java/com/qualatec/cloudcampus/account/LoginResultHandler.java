/*
 * Turns a login answer into a LoginCallback result. It stores the account through
 * AccountManager.onLoggedIn and reports success, or it passes on the request's failure.
 */
package com.qualatec.cloudcampus.account;

import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.thrift.cloudcampus.LoginRsp;
import com.qualatec.thrift.common.RetCode;

/**
 * Stores the account a login answered with and tells the screen; the first login of a user
 * without an avatar goes on to the avatar upload.
 */
class LoginResultHandler implements RequestManager.ResultCallback<LoginRsp> {
    final AccountManager manager;
    final LoginCallback callback;

    LoginResultHandler(AccountManager manager, LoginCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onSuccess(LoginRsp response) {
        if (manager.onLoggedIn(response)) {
            String avatarUrl = manager.getAvatarUrl();
            // firstLogin is true for a null or empty avatar URL, which is read after the new
            // account has become current.
            callback.onSuccess(avatarUrl == null || avatarUrl.isEmpty());
        } else {
            // An answer without a current user fails with an empty message, so the screen shows
            // its own text.
            callback.onFailure("", RetCode.RetCode_InvalidPage_Error.getValue());
        }
    }

    @Override
    public void onError(String msg, int code) {
        callback.onFailure(msg == null ? "" : msg, code);
    }
}
