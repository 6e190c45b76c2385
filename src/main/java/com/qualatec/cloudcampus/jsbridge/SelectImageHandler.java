/*
 * Opens the native photo picker with cropping requested when the web page asks for a local image.
 * It stores the page's callback on the activity so the picked result can be returned later.
 */
package com.qualatec.cloudcampus.jsbridge;

import android.content.Intent;

import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.ui.common.photo.PhotoSelectedGridActivity;

class SelectImageHandler implements JsBridgeHandler {
    final com.qualatec.cloudcampus.jsbridge.WebActivity activity;

    SelectImageHandler(com.qualatec.cloudcampus.jsbridge.WebActivity paramWebActivity) {
        this.activity = paramWebActivity;
    }

    @Override
    public void handle(String paramString, BridgeCallback paramCallback2) {
        AppLogger.info(com.qualatec.cloudcampus.jsbridge.WebActivity.LOG_TAG, "handler = selectLocalImage, data from web = " + paramString);

        // only start a new selection when no other one is pending
        if (this.activity.cropCallback == null) {
            this.activity.cropCallback = paramCallback2;
            Intent localIntent = new Intent(activity, PhotoSelectedGridActivity.class);

            localIntent.putExtra("crop_pic", true);
            // The picker result comes back to the activity under request code 203. Until
            // cropCallback is cleared again, further requests are dropped with no reply.
            this.activity.startActivityForResult(localIntent, 203);
        }
    }
}
