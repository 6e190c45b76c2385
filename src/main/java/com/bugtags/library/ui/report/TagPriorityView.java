/*
 * A tag row whose title is the label of its priority, looked up by index in the btg_tag_priorities
 * array.
 */
package com.bugtags.library.ui.report;

import android.content.Context;
import android.util.AttributeSet;

import com.bugtags.library.R;

/**
 * The tag's priority (0 to 3, named by the array btg_tag_priorities); chosen on its slave view,
 * the priority picker.
 */
public class TagPriorityView extends TagStateView {
    private int priority;

    public TagPriorityView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // priority is still 0 here, so a new row shows the first label.
        setPriority(priority);
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
        // An index outside the array gives an empty title rather than an exception.
        setTitle(label(R.array.btg_tag_priorities, priority));
    }
}
