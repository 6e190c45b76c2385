/*
 * A tag editor row that only stores the assignee id given by callers. Changing the id changes
 * neither its title nor its icon.
 */
package com.bugtags.library.ui.report;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The member the tag is assigned to (their id); chosen on its slave view, the member list.
 */
public class TagAssigneeView extends TagStateView {
    private String assignee;

    public TagAssigneeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getAssignee() {
        return assignee;
    }

    public void setAssignee(String assignee) {
        this.assignee = assignee;
    }
}
