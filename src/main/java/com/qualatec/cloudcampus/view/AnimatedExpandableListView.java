/*
 * ExpandableListView that adds fades around group expand and collapse. Expanding marks fadeInGroup
 * on the adapter and expands at once; the adapter then starts a fade-in on each child view of that
 * group as the list builds it, and clears the mark at the last child. Collapsing fades out the
 * child rows now on screen and posts CollapseGroupRunnable, which collapses the group after
 * ANIMATION_MILLIS, so the rows stay in place while they fade. The fade-in needs an
 * AnimatedExpandableListAdapter passed to setAdapter; the fade-out does not.
 */
package com.qualatec.cloudcampus.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

/**
 * An ExpandableListView whose groups open and close with their child rows fading in or out.
 * Its adapter is an {@link AnimatedExpandableListAdapter}.
 */
public class AnimatedExpandableListView extends ExpandableListView {
    /**
     * Used for the fade-in, the fade-out and the collapse delay alike, so the collapse lands when
     * the fade ends.
     */
    static final long ANIMATION_MILLIS = 200;
    private AnimatedExpandableListAdapter adapter;

    public AnimatedExpandableListView(Context context) {
        super(context);
    }

    public AnimatedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        // Any other adapter type leaves adapter null, and animateExpand then only expands.
        this.adapter = adapter instanceof AnimatedExpandableListAdapter ? (AnimatedExpandableListAdapter) adapter : null;
    }

    /** Opens group with its child rows fading in. */
    public boolean animateExpand(int group) {
        if (adapter != null) {
            // Set before expandGroup, so the child views built by the expand get the fade.
            adapter.fadeInGroup = group;
        }
        // Returns expandGroup's result, which is false when the group was already open.
        return expandGroup(group);
    }

    /** Fades out the shown child rows of group, then closes it. */
    public boolean animateCollapse(int group) {
        // Only the attached child views are walked: child i sits at flat position first + i, which
        // is turned into a packed position to find the child rows of group.
        int first = getFirstVisiblePosition();
        for (int i = 0; i < getChildCount(); i++) {
            long position = getExpandableListPosition(first + i);
            if (getPackedPositionType(position) == PACKED_POSITION_TYPE_CHILD
                    && getPackedPositionGroup(position) == group) {
                getChildAt(i).startAnimation(fade(1f, 0f));
            }
        }
        // Returns true even when group was not open or had no rows on screen.
        postDelayed(new CollapseGroupRunnable(this, group), ANIMATION_MILLIS);
        return true;
    }

    static AlphaAnimation fade(float from, float to) {
        AlphaAnimation animation = new AlphaAnimation(from, to);
        animation.setDuration(ANIMATION_MILLIS);
        // With fillAfter false the view goes back to full opacity when the fade ends, so a
        // recycled view is not left faded.
        animation.setFillAfter(false);
        return animation;
    }

    /**
     * An adapter whose child rows come from {@link #getRealChildView} and
     * {@link #getRealChildrenCount}; rows of a group opened by animateExpand fade in.
     */
    public abstract static class AnimatedExpandableListAdapter extends BaseExpandableListAdapter {
        /**
         * -1 means no group is fading in; only one group can be marked at a time.
         */
        int fadeInGroup = -1;

        public abstract View getRealChildView(int groupPosition, int childPosition, boolean isLastChild,
                                              View convertView, ViewGroup parent);

        public abstract int getRealChildrenCount(int groupPosition);

        @Override
        public final View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                                       View convertView, ViewGroup parent) {
            View view = getRealChildView(groupPosition, childPosition, isLastChild, convertView, parent);
            if (groupPosition == fadeInGroup) {
                view.startAnimation(fade(0f, 1f));
                // Cleared at the last child so later scrolls or redraws don't fade the same rows
                // again; while the last child is off screen and not yet built, the mark stays set.
                if (isLastChild) {
                    fadeInGroup = -1;
                }
            }
            return view;
        }

        /**
         * Final like getChildView, so subclasses supply counts only through getRealChildrenCount.
         */
        @Override
        public final int getChildrenCount(int groupPosition) {
            return getRealChildrenCount(groupPosition);
        }
    }
}
