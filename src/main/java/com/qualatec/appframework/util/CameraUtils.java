/*
 * Hands a photo request to whichever camera app handles the capture intent and tells it to write
 * the picture straight into the given file. The caller learns the outcome in onActivityResult
 * under its request code.
 */
package com.qualatec.appframework.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;

/**
 * Starts the system camera.
 */
public class CameraUtils {

    /** Takes a photo into file; the result comes to activity with requestCode. */
    public static void capture(Activity activity, int requestCode, File file) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        activity.startActivityForResult(intent, requestCode);
    }
}
