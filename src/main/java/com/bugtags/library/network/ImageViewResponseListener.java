/*
 * Same callback as CircleImageResponseListener but for a plain ImageView: the bitmap is set on
 * success, and errors are only logged.
 */
package com.bugtags.library.network;

import android.widget.ImageView;

import com.bugtags.library.utils.DebugLog;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

final class ImageViewResponseListener implements ImageLoader.ImageListener {
    final ImageView imageView;

    ImageViewResponseListener(ImageView imageView) {
        this.imageView = imageView;
    }

    public void onResponse(ImageLoader.ImageContainer container, boolean isImmediate) {
        // The first call may carry a null bitmap while the request is still pending.
        this.imageView.setImageBitmap(container.getBitmap());
    }

    public void onErrorResponse(VolleyError error) {
    	DebugLog.e(this, "load image error: " + error);
    }
}
