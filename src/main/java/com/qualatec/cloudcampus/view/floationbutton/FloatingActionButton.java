/*
 * A round ImageButton that slides up and down by its translationY. collapse moves it down by its
 * own height plus its bottom margin, show moves it back to 0, and both record the new state in
 * expanded at once. attachToListView installs a FabScrollListener, which reads isExpanded so it
 * calls collapse or show only when the state must change.
 */
package com.qualatec.cloudcampus.view.floationbutton;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageButton;

/**
 * A round floating button. Attached to a list, it slides out of sight while the list scrolls
 * down and back while it scrolls up; {@link #collapse()} and {@link #show()} do the same by hand.
 */
public class FloatingActionButton extends ImageButton {
    static final long SLIDE_MILLIS = 200;
    /**
     * Set when each slide starts, not when it ends, so a scroll that reverses during a slide turns
     * the button straight back.
     */
    private boolean expanded = true;

    public FloatingActionButton(Context context) {
        this(context, null);
    }

    public FloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only a button with no background from its layout or style gets the default filled
        // circle.
        if (getBackground() == null) {
            GradientDrawable circle = new GradientDrawable();
            circle.setShape(GradientDrawable.OVAL);
            circle.setColor(Color.parseColor("#FF2BB3F3"));
            setBackgroundDrawable(circle);
        }
    }

    /** Whether the button is in sight. */
    public boolean isExpanded() {
        return expanded;
    }

    /** Slides the button into sight. */
    public void show() {
        expanded = true;
        animate().translationY(0).setDuration(SLIDE_MILLIS);
    }

    /** Slides the button below its parent's bottom edge. */
    public void collapse() {
        expanded = false;
        // Example: a height of 56 px and a bottom margin of 16 px give translationY 72, which puts
        // the button just below the parent's bottom if it sits its margin above it. Before layout
        // the height is 0, so only the margin is used.
        int margin = getLayoutParams() instanceof ViewGroup.MarginLayoutParams
                ? ((ViewGroup.MarginLayoutParams) getLayoutParams()).bottomMargin : 0;
        animate().translationY(getHeight() + margin).setDuration(SLIDE_MILLIS);
    }

    /** Shows or hides the button as list scrolls up or down. */
    public void attachToListView(AbsListView list) {
        // Replaces any scroll listener the list already has, since an AbsListView keeps only one.
        list.setOnScrollListener(new FabScrollListener(this));
    }
}
