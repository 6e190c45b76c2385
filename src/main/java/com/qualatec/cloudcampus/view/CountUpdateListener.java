/*
 * Animator update listener that writes each animated value into the RunTextView in its string
 * form.
 */
package com.qualatec.cloudcampus.view;

import android.animation.ValueAnimator;

/**
 * Shows each value of a {@link RunTextView}'s count animation.
 */
class CountUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final RunTextView view;

    CountUpdateListener(RunTextView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // String.valueOf prints the boxed value as it is: an int animator gives 42, a float
        // animator 42.0.
        view.setText(String.valueOf(animation.getAnimatedValue()));
    }
}
