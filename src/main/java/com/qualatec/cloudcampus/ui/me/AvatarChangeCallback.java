/*
 * Handles the server reply to an avatar change. On success it saves the new URL in the account,
 * shows it and returns to the main screen; on error it shows a toast and still returns.
 */
package com.qualatec.cloudcampus.ui.me;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.thrift.cloudcampus.ChangeUserInfoRsp;

class AvatarChangeCallback implements RequestManager.ResultCallback<ChangeUserInfoRsp> {
    final UploadAvatarActivity activity;
    final String url;

    AvatarChangeCallback(UploadAvatarActivity activity, String url) {
        this.activity = activity;
        this.url = url;
        // Nuwa hotfix class reference
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void onSuccess(ChangeUserInfoRsp rsp) {
        // The dialog is dismissed before anything else, on both paths, so it closes whether or not
        // the change succeeded.
        activity.dismissProgressDialog();
        // The account is updated first, so the image view and later screens read the same URL.
        AccountManager.getInstance().setAvatar(url);
        activity.avatarImage.setUrl(url);
        activity.returnToMain();
    }

    @Override
    public void onError(String s, int i) {
        activity.dismissProgressDialog();
        // The toast reports that uploading to the server failed.
        ToastUtil.show("上传服务器出错");
        activity.returnToMain();
    }
}
