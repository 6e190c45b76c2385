/*
 * A tag row that holds a type of 1 or 2 and shows its label from btg_tag_types.
 */
package com.bugtags.library.ui.report;

import android.content.Context;
import android.util.AttributeSet;

import com.bugtags.library.R;

/**
 * The tag's type (1 suggestion, 2 bug, as in the array btg_tag_types); each activation switches
 * to the other type.
 */
public class TagTypeView extends TagStateView {
    /**
     * A new row starts as type 2.
     */
    private int type = 2;

    public TagTypeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setType(type);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
        setTitle(label(R.array.btg_tag_types, type));
    }

    @Override
    public void activate() {
        super.activate();
        // Each activation flips the type: 2 becomes 1, and 1 or any other value becomes 2.
        setType(type == 2 ? 1 : 2);
    }
}
