/*
 * Receives the result of the profile request started in UserProfileActivity.initData and updates
 * that activity's views directly through its package-private fields. On success the response is
 * wrapped with the activity's userId and rendered, and the info panel replaces the error text. On
 * failure the reverse swap happens with a message, and both paths close the progress dialog.
 */
package com.qualatec.cloudcampus.module.profile;

import android.view.View;

import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.thrift.cloudcampus.GetUserProfileInfoRsp;

class ProfileRequestCallback implements RequestManager.ResultCallback<GetUserProfileInfoRsp>{
    final UserProfileActivity activity;

    ProfileRequestCallback(UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(GetUserProfileInfoRsp getUserProfileInfoRsp) {
        activity.dismissProgressDialog();
        UserProfileBean bean = UserProfileBean.create(activity.userId, getUserProfileInfoRsp);
        activity.showProfile(bean);
        activity.person_info.setVisibility(View.VISIBLE);
        activity.tvErrorInfo.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onError(String errorMsg, int errorCode) {
        // An empty server message falls back to the generic load-error string, so the error view
        // never shows blank text.
        if (StringUtils.isEmpty(errorMsg)) {
            errorMsg = activity.getString(R.string.load_error);
        }
        activity.tvErrorInfo.setText(errorMsg);
        activity.person_info.setVisibility(View.INVISIBLE);
        activity.tvErrorInfo.setVisibility(View.VISIBLE);
        activity.dismissProgressDialog();
    }
}
