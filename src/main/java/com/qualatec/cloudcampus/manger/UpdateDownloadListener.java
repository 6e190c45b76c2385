package com.qualatec.cloudcampus.manger;

import android.content.Context;
import android.text.TextUtils;

import cn.jiajixin.nuwa.Hack;

/**
 * Used only by startUpdate. Status 0 with a non-empty target_size starts the install. Every other
 * status is ignored, and the manager's fields are never changed.
 */
class UpdateDownloadListener implements com.umeng.update.UmengUpdateListener {
    final ShareUpdateManager manager;
    final Context context;

    UpdateDownloadListener(ShareUpdateManager manager, Context context) {
        this.manager = manager;
        this.context = context;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onUpdateReturned(int updateStatus, com.umeng.update.UpdateResponse updateInfo) {
        switch (updateStatus) {
            case 0:
                if (updateInfo != null && !TextUtils.isEmpty(updateInfo.target_size)) {
                    com.umeng.update.UmengUpdateAgent.startDownload(context, updateInfo);
                }
                break;
        }
    }
}
