/*
 * A ViewPager whose two touch handlers run the normal paging but catch an IllegalArgumentException
 * from it and report that event as not handled. Everything else is the ViewPager's own behaviour,
 * including asking the current page's TouchImageView whether it can scroll sideways before paging.
 */
package com.qualatec.cloudcampus.view.gallery.touchview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The pager of the photo preview screens. A zoomed {@link TouchImageView} keeps sideways drags
 * while it can still move; pinching over the pager can hand it pointer indexes it no longer
 * tracks, which is ignored here instead of ending the screen.
 */
public class GalleryViewPager extends ViewPager {
    public GalleryViewPager(Context context) {
        super(context);
    }

    public GalleryViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Returning false means the pager does not intercept, so the event goes on to the
            // child.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            // Only the failing event is dropped; later events are handled normally again.
            return false;
        }
    }
}
