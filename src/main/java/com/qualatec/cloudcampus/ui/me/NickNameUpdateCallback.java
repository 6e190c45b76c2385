/*
 * Handles the reply to a nickname change sent from the details screen. Success posts a
 * NickNameEvent with the new name; failure shows an upload-error toast.
 */
package com.qualatec.cloudcampus.ui.me;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.cloudcampus.event.NickNameEvent;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.thrift.cloudcampus.ChangeUserInfoRsp;

class NickNameUpdateCallback implements RequestManager.ResultCallback<ChangeUserInfoRsp> {
    final UserDetailsActivity activity;

    final String nickName;

    NickNameUpdateCallback(UserDetailsActivity activity, String nickName) {
        this.activity = activity;
        this.nickName = nickName;
        // Nuwa hotfix class reference
        Class<Hack> hack = Hack.class;
    }

    @Override
    public void onSuccess(ChangeUserInfoRsp response) {
        // No account data is changed here; only subscribers to NickNameEvent learn the new name.
        de.greenrobot.event.EventBus.getDefault().post(new NickNameEvent(nickName));
    }

    @Override
    public void onError(String error, int errorCode) {

        // The toast reports that uploading to the server failed; the sent nickname is not
        // broadcast.
        ToastUtil.show("上传服务器出错");
    }

}
