/*
 * Runnable that starts loading the paper's image at the layout's current angle, doing nothing if
 * no paper is set.
 */
package com.qualatec.cloudcampus.module.homeworkCheck.view;

class ImageLoadTask implements Runnable {
    final HomeworkCheckDetailLayout layout;

    ImageLoadTask(HomeworkCheckDetailLayout layout) {
        this.layout = layout;
    }

    public void run() {
        if (layout.paper != null) {
            layout.imageView.loadImage(layout.paper.getImageURL(), layout.rotateAngle, new ImageLoadListener(this));
        }
    }
}
