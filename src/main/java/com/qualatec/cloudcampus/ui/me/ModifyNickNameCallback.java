/*
 * Completes a nickname change made from the real-name settings screen. On success it writes the
 * name into the cached user info, saves it, hides the keyboard and closes the screen.
 */
package com.qualatec.cloudcampus.ui.me;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.thrift.cloudcampus.ModifyUserInfoRsp;

class ModifyNickNameCallback implements RequestManager.ResultCallback<ModifyUserInfoRsp> {
    final SettingRealNameActivity activity;
    final String nickName;

    ModifyNickNameCallback(SettingRealNameActivity activity, String nickName) {
        this.activity = activity;
        this.nickName = nickName;
        // Nuwa hotfix class reference
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void onSuccess(ModifyUserInfoRsp rsp) {
        // saveUserInfo must follow setNickName so the stored copy holds the new name.
        AccountManager.getInstance().getUserInfo().setNickName(nickName);
        AccountManager.getInstance().saveUserInfo();
        activity. hideSoftKeyboard();
        activity.finish();
    }

    @Override
    public void onError(String message, int code) {
    }
}
