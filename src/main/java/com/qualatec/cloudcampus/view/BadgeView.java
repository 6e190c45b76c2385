/*
 * Badge TextView that, given a target already in a ViewGroup, puts a new FrameLayout in the
 * target's place with the target's layout params, moves the target into it and adds itself above.
 * The corner and margins live in fields and are written into the badge's FrameLayout params by
 * applyLayout, which every setter calls. Sizes are given in dp and turned into pixels with the
 * display density. With no target, or one not yet in a parent, nothing is wrapped, and the setters
 * only store values until the badge is placed in a FrameLayout by other means.
 */
package com.qualatec.cloudcampus.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A small red badge (a count or a short text) over a corner of a target view. The target is put
 * into a FrameLayout in its place in the parent, and the badge is drawn above it in that frame.
 * It starts hidden; {@link #show()} and {@link #hide()} toggle it.
 */
public class BadgeView extends TextView {
    public static final int POSITION_TOP_LEFT = 1;
    public static final int POSITION_TOP_RIGHT = 2;
    public static final int POSITION_BOTTOM_LEFT = 3;
    public static final int POSITION_BOTTOM_RIGHT = 4;
    public static final int POSITION_CENTER = 5;

    /**
     * Any value that is not one of the other POSITION_ constants is laid out as top-right too.
     */
    private int badgePosition = POSITION_TOP_RIGHT;
    private int horizontalMargin;
    private int verticalMargin;

    public BadgeView(Context context, View target) {
        super(context);
        setTextColor(Color.WHITE);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        setGravity(Gravity.CENTER);
        // Padding is horizontal only; the minimum width and height are twice the 8 dp corner
        // radius, so a one-digit badge is a circle and longer text a pill.
        int padding = dip(4);
        setPadding(padding, 0, padding, 0);
        setMinWidth(dip(16));
        setMinHeight(dip(16));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.parseColor("#FFE84E40"));
        background.setCornerRadius(dip(8));
        setBackgroundDrawable(background);
        horizontalMargin = dip(5);
        verticalMargin = dip(5);
        // GONE also keeps the badge out of the frame's layout until show is called.
        setVisibility(GONE);
        // A target without a ViewGroup parent cannot be wrapped, so the badge stays unattached.
        if (target != null && target.getParent() instanceof ViewGroup) {
            wrapTarget(target);
        }
    }

    /**
     * The cast truncates: at density 1.5, 4 dp gives 6 px and 5 dp gives 7 px (7.5 cut down).
     */
    private int dip(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private void wrapTarget(View target) {
        ViewGroup parent = (ViewGroup) target.getParent();
        // Index and params are read before the target is removed, so the frame takes exactly its
        // slot and size in the parent.
        int index = parent.indexOfChild(target);
        ViewGroup.LayoutParams params = target.getLayoutParams();
        parent.removeView(target);
        FrameLayout frame = new FrameLayout(getContext());
        parent.addView(frame, index, params);
        // The target fills the frame, so the parent lays it out as it did before the wrap.
        frame.addView(target, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Added after the target, so the badge draws on top of it.
        frame.addView(this, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Only now are the badge's params FrameLayout params, so this is the first call that takes
        // effect.
        applyLayout();
    }

    /** One of the POSITION_ constants. */
    public void setBadgePosition(int position) {
        badgePosition = position;
        applyLayout();
    }

    /** The badge's distance in pixels from the target's sides at its corner. */
    public void setBadgeMargin(int horizontal, int vertical) {
        horizontalMargin = horizontal;
        verticalMargin = vertical;
        applyLayout();
    }

    private void applyLayout() {
        // Skipped until the badge sits in a FrameLayout; the stored position and margins are
        // applied on the next call.
        if (!(getLayoutParams() instanceof FrameLayout.LayoutParams)) {
            return;
        }
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) getLayoutParams();
        // Each case sets the corner's gravity and puts margins only on the two sides at that
        // corner; top-left with the default 5 dp margins sits 5 dp in from the left and top edges.
        switch (badgePosition) {
            case POSITION_TOP_LEFT:
                params.gravity = Gravity.LEFT | Gravity.TOP;
                params.setMargins(horizontalMargin, verticalMargin, 0, 0);
                break;
            case POSITION_BOTTOM_LEFT:
                params.gravity = Gravity.LEFT | Gravity.BOTTOM;
                params.setMargins(horizontalMargin, 0, 0, verticalMargin);
                break;
            case POSITION_BOTTOM_RIGHT:
                params.gravity = Gravity.RIGHT | Gravity.BOTTOM;
                params.setMargins(0, 0, horizontalMargin, verticalMargin);
                break;
            case POSITION_CENTER:
                params.gravity = Gravity.CENTER;
                params.setMargins(0, 0, 0, 0);
                break;
            default:
                params.gravity = Gravity.RIGHT | Gravity.TOP;
                params.setMargins(0, verticalMargin, horizontalMargin, 0);
                break;
        }
        // Set again so the frame lays the badge out with the changed params.
        setLayoutParams(params);
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }
}
