/*
 * Moves a ViewPager one page at a time on a timer, wrapping from the last page to the first.
 * startAutoScroll sets the autoScrolling flag and posts the single autoScroll runnable after
 * INTERVAL_MILLIS. scrollOnce moves one page and posts that runnable again while the flag holds. A
 * touch removes the pending post and posts it again when the gesture ends, and detaching from the
 * window drops it.
 */
package com.qualatec.cloudcampus.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * The banner pager: between {@link #startAutoScroll()} and {@link #stopAutoScroll()} it moves to
 * the next page every few seconds, back to the first after the last. A touch holds it.
 */
public class HeadViewPager extends ViewPager {
    /**
     * Milliseconds between moves, and from the end of a touch to the next move.
     */
    static final long INTERVAL_MILLIS = 4000;
    private final AutoScrollRunnable autoScroll = new AutoScrollRunnable(this);
    private boolean autoScrolling;

    public HeadViewPager(Context context) {
        super(context);
    }

    public HeadViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAutoScroll() {
        autoScrolling = true;
        // Removing first keeps only one post pending, so calling start twice does not double the
        // rate.
        removeCallbacks(autoScroll);
        postDelayed(autoScroll, INTERVAL_MILLIS);
    }

    public void stopAutoScroll() {
        autoScrolling = false;
        removeCallbacks(autoScroll);
    }

    final void scrollOnce() {
        int count = getAdapter() == null ? 0 : getAdapter().getCount();
        if (count > 1) {
            // With 4 pages and page 3 current, (3 + 1) % 4 gives 0. With no adapter or a single
            // page the page stays as it is, yet the timer below is still posted again.
            setCurrentItem((getCurrentItem() + 1) % count, true);
        }
        if (autoScrolling) {
            postDelayed(autoScroll, INTERVAL_MILLIS);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The timer restarts from the end of the touch, so a swipe is never followed at once by
        // an automatic move.
        if (autoScrolling) {
            removeCallbacks(autoScroll);
            int action = ev.getActionMasked();
            // CANCEL counts too, so a gesture taken over by a parent still restarts the timer.
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                postDelayed(autoScroll, INTERVAL_MILLIS);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Only the pending post is removed; autoScrolling keeps its value.
        removeCallbacks(autoScroll);
        super.onDetachedFromWindow();
    }
}
