/*
 * Builds one equal-width TextView button for each entry of the priority string array, so index i
 * stands for priority i. A tap goes through PriorityClickListener, which marks the button as
 * selected through setPriority and then calls the listener set here. The picker itself keeps no
 * current priority beyond the selected state of its children.
 */
package com.bugtags.library.ui.report;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bugtags.library.R;

/**
 * A row with one button per priority; a tap picks that priority and tells the listener.
 */
public class TagPriorityPickView extends LinearLayout {

    /**
     * Told which priority was picked.
     */
    public interface PriorityListener {
        void onPriorityPicked(TagPriorityPickView pickView, int priority);
    }

    /**
     * Package-visible so that PriorityClickListener can reach it; while it is null, a tap only
     * changes the selection.
     */
    PriorityListener listener;

    public TagPriorityPickView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        String[] labels = getResources().getStringArray(R.array.btg_tag_priorities);
        for (int i = 0; i < labels.length; i++) {
            TextView button = new TextView(context);
            button.setText(labels[i]);
            button.setGravity(Gravity.CENTER);
            button.setOnClickListener(new PriorityClickListener(this, i));
            // Zero width with weight 1 splits the row evenly; e.g. four labels take a quarter
            // each.
            addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setPriorityListener(PriorityListener priorityListener) {
        listener = priorityListener;
    }

    /**
     * Shows the button of priority as selected.
     */
    public void setPriority(int priority) {
        // Exactly one child is selected for a valid index, and an out-of-range value such as -1
        // clears them all.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == priority);
        }
    }
}
