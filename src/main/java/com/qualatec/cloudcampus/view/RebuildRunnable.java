/*
 * Calls rebuild on the grid when run; ImageGridViewLinearLayout posts it after a width change, so
 * the rebuild runs outside the layout pass.
 */
package com.qualatec.cloudcampus.view;

/**
 * Lays an {@link ImageGridViewLinearLayout}'s thumbnails out again once its width is known.
 */
class RebuildRunnable implements Runnable {
    final ImageGridViewLinearLayout layout;

    RebuildRunnable(ImageGridViewLinearLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.rebuild();
    }
}
