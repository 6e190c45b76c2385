/*
 * Routes taps in PhotoSelectedGridActivity's photo grid. When loadPath is empty the grid starts
 * with a camera cell and photoPaths holds a matching entry at index 0. A tap on that cell starts
 * capture; any other tap sends the photo to clipping, cropping or the preview, depending on the
 * activity's flags.
 */
package com.qualatec.cloudcampus.ui.common.photo;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.qualatec.appframework.util.CameraUtils;
import com.qualatec.appframework.util.FileUtil;

import java.util.ArrayList;

class PhotoItemClickListener implements AdapterView.OnItemClickListener {

    final PhotoSelectedGridActivity activity;

    PhotoItemClickListener(PhotoSelectedGridActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Without loadPath, grid position 0 is the camera cell. Tapping it opens capture with
        // request code 202 into a new file.
        if (TextUtils.isEmpty(activity.loadPath) && position == 0) {
            // The new file is stored on the activity before capture starts, because the camera
            // writes into it.
            activity.captureFile = FileUtil.createCaptureFile();
            CameraUtils.capture(activity, 202, activity.captureFile);
        } else {
            // Clip takes precedence over crop.
            if (activity.clipPic) {
                // Here the grid position indexes photoPaths directly, with or without a camera
                // cell, because position 0 with a camera cell never reaches this branch.
                activity.openClip(activity.photoPaths.get(position));
            } else if (activity.cropPic) {
                activity.openCrop(activity.photoPaths.get(position));
            } else {
                if (TextUtils.isEmpty(activity.loadPath)) {
                    // Works on a copy, so dropping the camera entry leaves photoPaths intact.
                    // Indices shift by one: grid position 3 opens preview page 2.
                    ArrayList<String> previewPaths = new ArrayList<>();
                    previewPaths.addAll(activity.photoPaths);
                    previewPaths.remove(0);
                    activity.openPreview(previewPaths, position - 1);
                } else {
                    // With loadPath set there is no camera cell, so grid positions and preview
                    // positions match.
                    activity.openPreview(activity.photoPaths, position);
                }
            }
        }
    }
}
