/*
 * Image-loader callback that, once the page image has loaded, binds the paper's marks to the image
 * and turns them to the layout's current angle.
 */
package com.qualatec.cloudcampus.module.homeworkCheck.view;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

class ImageLoadListener extends SimpleImageLoadingListener {
    final ImageLoadTask task;

    ImageLoadListener(ImageLoadTask task) {
        this.task = task;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
        task.layout.checkMarkLayout.bindCheckMarks(task.layout.paper.getMarkList(), task.layout.imageView);
        task.layout.checkMarkLayout.rotateTo(task.layout.rotateAngle);
    }
}
