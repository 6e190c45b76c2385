/*
 * Volley image callback that puts the loaded bitmap into a CircleImageView and only logs failures,
 * leaving the view untouched.
 */
package com.bugtags.library.network;

import com.bugtags.library.ui.rounded.CircleImageView;
import com.bugtags.library.utils.DebugLog;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

final class CircleImageResponseListener implements ImageLoader.ImageListener {
    final CircleImageView imageView;

    CircleImageResponseListener(CircleImageView circleImageView) {
        imageView = circleImageView;
    }

    @Override
	public void onResponse(ImageLoader.ImageContainer container, boolean isImmediate) {
        // On a cache miss Volley first calls this with a null bitmap, which clears the view until
        // the download arrives.
        imageView.setImageBitmap(container.getBitmap());
    }

    @Override
	public void onErrorResponse(VolleyError error) {
        DebugLog.e(this, "Bugtags Load Image Error: " + error);
    }
}
