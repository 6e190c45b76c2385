/*
 * Touch handler that turns a finger lift on the screenshot view into a tag position in image
 * pixels for MainFragment.addTag.
 */
package com.bugtags.library.fragment;

import android.view.MotionEvent;
import android.view.View;

import com.bugtags.library.utils.ImageProcessor;

/**
 * A tap on the screenshot places a tag there, in pixels of the screenshot (the view shows it
 * stretched to its own size).
 */
class ScreenshotTouchListener implements View.OnTouchListener {
    final MainFragment fragment;

    ScreenshotTouchListener(MainFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && v.getWidth() > 0 && v.getHeight() > 0) {
            // View coordinates are scaled to the image: a tap at x 100 on a view 540 wide, over an
            // image 1080 wide, gives 200.
            long x = (long) (event.getX() * ImageProcessor.imageWidth / v.getWidth());
            long y = (long) (event.getY() * ImageProcessor.imageHeight / v.getHeight());
            fragment.addTag(x, y);
        }
        // Returning true consumes every event, including ACTION_DOWN, which keeps the rest of the
        // gesture, ACTION_UP included, coming to this listener.
        return true;
    }
}
