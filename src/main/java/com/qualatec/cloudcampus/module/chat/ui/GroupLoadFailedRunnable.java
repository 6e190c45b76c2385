/*
 * Runs on the UI thread when GroupInfoLoader gets no group: closes the progress dialog and shows
 * the failed-to-get-group-info toast.
 */
package com.qualatec.cloudcampus.module.chat.ui;

import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.cloudcampus.R;

class GroupLoadFailedRunnable implements Runnable {
    final GroupInfoLoader loader;

    GroupLoadFailedRunnable(GroupInfoLoader loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        loader.activity.dismissProgressDialog();
        ToastUtil.showToast((CharSequence) loader.activity.getString(R.string.failed_to_get_group_info));
    }
}
