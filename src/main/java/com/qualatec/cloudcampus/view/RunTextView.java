/*
 * Animates a TextView's number from 0 to a target value over one second, using a ValueAnimator
 * whose per-frame update listener is handed this view.
 */
package com.qualatec.cloudcampus.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A TextView showing a number that runs up from 0 to its value.
 */
public class RunTextView extends TextView {
    static final long DURATION_MILLIS = 1000;

    public RunTextView(Context context) {
        super(context);
    }

    public RunTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Counts the shown number from 0 up to value. */
    public void runTo(int value) {
        ValueAnimator animator = ValueAnimator.ofInt(0, value);
        animator.setDuration(DURATION_MILLIS);
        animator.addUpdateListener(new CountUpdateListener(this));
        // Shows 0 at once, so the old text does not stay up until the first animation frame
        // arrives.
        setText("0");
        animator.start();
    }
}
