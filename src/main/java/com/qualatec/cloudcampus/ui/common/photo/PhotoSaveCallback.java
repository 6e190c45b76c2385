/*
 * Handles the choice made in the image preview's option list. Picking index 0 queues a
 * SaveImageTask on the shared default thread pool, so fetching and writing the image run on a pool
 * thread. Any other index does nothing.
 */
package com.qualatec.cloudcampus.ui.common.photo;

import com.qualatec.appframework.util.ListDialog;
import com.qualatec.cloudcampus.manger.ThreadPoolManager;
import com.qualatec.cloudcampus.view.gallery.touchview.UrlTouchImageView;

class PhotoSaveCallback implements ListDialog.OnItemClickListener {

    final PhotoPreviewPagerActivity activity;
    final UrlTouchImageView view;

    PhotoSaveCallback(PhotoPreviewPagerActivity activity, UrlTouchImageView view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onItemClick(int which) {
        switch (which) {
            case 0:
                ThreadPoolManager.getDefaultPool().execute(new SaveImageTask(this));
                break;
        }
    }
}
