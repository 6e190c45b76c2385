/*
 * ViewPager whose page swipes can be switched off, so drags reach the child image instead while
 * touch is locked.
 */
package com.qualatec.cloudcampus.module.homeworkCheck.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class MatrixInterceptViewPager extends ViewPager implements MatrixImageView.TouchLockListener {
    public static final String TAG = MatrixInterceptViewPager.class.getSimpleName();

    private boolean swipeLocked = false;

    public MatrixInterceptViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        if (swipeLocked) {
            return false;
        } else {
            return super.onInterceptTouchEvent(motionEvent);
        }
    }

    @Override
    public void lockTouch() {
        swipeLocked = true;
    }

    @Override
    public void unlockTouch() {
        swipeLocked = false;
    }
}
