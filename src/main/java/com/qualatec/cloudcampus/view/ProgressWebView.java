/*
 * Adds a horizontal-style ProgressBar to the BridgeHost as a child when it is created, and exposes
 * it; nothing here updates its progress.
 */
package com.qualatec.cloudcampus.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.AbsoluteLayout;
import android.widget.ProgressBar;

import com.qualatec.cloudcampus.jsbridge.BridgeHost;

/**
 * The JS-bridge web view of the in-app web pages with a thin loading bar along its top edge; the
 * page's chrome client drives the bar through {@link #getProgressBar()}.
 */
@SuppressWarnings("deprecation")
public class ProgressWebView extends BridgeHost {
    /**
     * Created in the constructor and never replaced.
     */
    private final ProgressBar progressBar;

    public ProgressWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                getResources().getDisplayMetrics());
        // AbsoluteLayout params place the bar at x 0, y 0, full width and 3 dp high; that class is
        // deprecated, hence the suppressed warning.
        progressBar.setLayoutParams(new AbsoluteLayout.LayoutParams(AbsoluteLayout.LayoutParams.MATCH_PARENT,
                height, 0, 0));
        addView(progressBar);
    }

    public ProgressBar getProgressBar() {
        return progressBar;
    }
}
