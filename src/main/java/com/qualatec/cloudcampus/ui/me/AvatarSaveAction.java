/*
 * A Runnable that passes the uploaded image's address to UploadAvatarActivity.uploadAvatar when
 * run, holding both the activity and the address until then.
 */
package com.qualatec.cloudcampus.ui.me;

import cn.jiajixin.nuwa.Hack;

/**
 * Saves the uploaded avatar's address at the server from the main thread: the storage answers
 * on a thread of its own, where no progress dialog can be shown.
 */
class AvatarSaveAction implements Runnable {
    /**
     * Held strongly, so a posted action keeps the activity reachable until it runs.
     */
    final UploadAvatarActivity activity;
    final String url;

    AvatarSaveAction(UploadAvatarActivity activity, String url) {
        this.activity = activity;
        this.url = url;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void run() {
        activity.uploadAvatar(url);
    }
}
