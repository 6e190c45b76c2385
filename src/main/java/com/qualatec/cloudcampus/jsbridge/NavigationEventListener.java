/*
 * Maps a tapped navigation button index to an activity action: 0 opens the camera, and 1 opens the
 * gallery.
 */
package com.qualatec.cloudcampus.jsbridge;

import com.qualatec.appframework.util.NavTextView;

class NavigationEventListener implements NavTextView.OnNavButtonClickListener {

    final WebActivity activity;

    NavigationEventListener(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNavButtonClick(int index) {
        switch (index) {
            case 0:
                activity.openCamera();
                break;
            case 1:
                activity.openGallery();
                break;
            // Any other index passes null to deliverFileUri, so a file result is still delivered,
            // just empty.
            default:
                activity.deliverFileUri(null);
                break;
        }
    }
}
