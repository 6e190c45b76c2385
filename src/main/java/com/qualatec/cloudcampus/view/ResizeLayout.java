/*
 * Forwards every onSizeChanged call, after RelativeLayout has handled it, to one optional
 * listener.
 */
package com.qualatec.cloudcampus.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout that reports its size changes, as when the soft keyboard opens or closes.
 */
public class ResizeLayout extends RelativeLayout {
    /**
     * Holds one listener at a time; setting another replaces it.
     */
    private OnResizeListener listener;

    public ResizeLayout(Context context) {
        super(context);
    }

    public ResizeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnResizeListener(OnResizeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Also fires on the first layout, when oldw and oldh are 0; with no listener set, nothing
        // is reported.
        if (listener != null) {
            listener.OnResize(w, h, oldw, oldh);
        }
    }

    /** Told the new and the old size. */
    public interface OnResizeListener {
        void OnResize(int w, int h, int oldw, int oldh);
    }
}
