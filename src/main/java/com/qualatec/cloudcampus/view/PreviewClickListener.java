/*
 * Holds the grid and a thumbnail index fixed at creation; each rebuild makes new listeners that
 * carry the indices of the new thumbnails.
 */
package com.qualatec.cloudcampus.view;

import android.view.View;

/**
 * Opens the photo preview at one thumbnail of an {@link ImageGridViewLinearLayout}.
 */
class PreviewClickListener implements View.OnClickListener {
    final ImageGridViewLinearLayout layout;
    final int index;

    PreviewClickListener(ImageGridViewLinearLayout layout, int index) {
        this.layout = layout;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        layout.openPreview(index);
    }
}
