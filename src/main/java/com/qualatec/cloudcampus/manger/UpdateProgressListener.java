/*
 * Reacts to Umeng download events for the update started by startUpdate: it shows a toast when the
 * download begins, ignores progress, and on finish cancels notification 52 whatever result code
 * arrives.
 */
package com.qualatec.cloudcampus.manger;

import android.app.NotificationManager;
import android.content.Context;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.appframework.util.ToastUtil;

class UpdateProgressListener implements com.umeng.update.UmengDownloadListener {
    final ShareUpdateManager manager;
    final Context context;

    UpdateProgressListener(ShareUpdateManager manager, Context context) {
        this.manager = manager;
        this.context = context;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void OnDownloadStart() {
        ToastUtil.show((CharSequence) "开始为您下载最新版云校园……");
    }

    @Override
    public void OnDownloadUpdate(int i) {
    }

    @Override
    public void OnDownloadEnd(int code, String s) {
        // This local variable shadows the manager field; the ShareUpdateManager is not used here.
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(52);
    }
}
