package com.qualatec.cloudcampus.manger;

import android.content.Context;
import android.text.TextUtils;

import cn.jiajixin.nuwa.Hack;

/**
 * Used only by startUpdate. Status 0 with a non-empty i starts the install. Every other status is
 * ignored, and the manager's fields are never changed.
 */
class UpdateDownloadListener implements com.umeng.update.k {
    final ShareUpdateManager manager;
    final Context context;

    UpdateDownloadListener(ShareUpdateManager manager, Context context) {
        this.manager = manager;
        this.context = context;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void a(int updateStatus, com.umeng.update.o updateInfo) {
        switch (updateStatus) {
            case 0:
                if (updateInfo != null && !TextUtils.isEmpty(updateInfo.i)) {
                    com.umeng.update.c_2.f(context, updateInfo);
                }
                break;
        }
    }
}
