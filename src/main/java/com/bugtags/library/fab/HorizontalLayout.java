/*
 * MenuLayout that arranges its items in a single row. onMeasure sizes the row to both paddings
 * plus each item's width and spacing, and takes the height of the tallest item. onLayout centres
 * each item vertically and starts from the edge chosen by direction. show and hide only flip the
 * inherited shown flag.
 */
package com.bugtags.library.fab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.bugtags.library.utils.DebugLog;

import java.util.ArrayList;

public class HorizontalLayout extends MenuLayout {
    public HorizontalLayout(Context context) {
        this(context, null);
    }

    public HorizontalLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void show() {
        if (!shown) {
            if (direction == 1 || direction != 0) {
            }
            shown = true;
        }
    }

    @Override
    public void hide() {
        if (shown) {
            shown = false;
        }
    }

    // Direction 1 lines the items up from the right edge, any other value from the left edge.
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int h = getMeasuredHeight();
        int w = getMeasuredWidth();
        int left;
        int top;
        int right;
        if (direction != 1) {
            left = startPadding;
            for (View view : (ArrayList<View>) items) {
                int width = view.getMeasuredWidth();
                int height = view.getMeasuredHeight();
                // Vertical centring: a 40 px item in a 60 px row gets top 10.
                top = (h - height) / 2;
                view.layout(left, top, left + width, top + height);
                // Example: with startPadding 8, spacing 4 and item widths 30 and 20, the items
                // start at lefts 8 and 42.
                left += width + spacing;
            }
        } else {
            // The right-aligned pass walks leftward, so the first entry in items ends up
            // rightmost.
            right = w - startPadding;
            for (View view : (ArrayList<View>) items) {
                int width = view.getMeasuredWidth();
                int height = view.getMeasuredHeight();
                top = (h - height) / 2;
                view.layout(right - width, top, right, top + height);
                right -= width + spacing;
            }
        }

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Children are measured first so that getMeasuredWidth below returns current values.
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // Spacing is added after every item, including the last. Three 30 px items with paddings 8
        // and 8 and spacing 4 measure 16 + 90 + 12 = 118.
        int width = startPadding + endPadding;
        // Starts at 0, so an empty items list measures as the two paddings wide and zero high.
        int height = 0;
        for (View view : (ArrayList<View>) items) {
            width += view.getMeasuredWidth();
            width += spacing;
            height = Math.max(height, view.getMeasuredHeight());
        }
        DebugLog.verbose("onMeasure: ", width, ":", height);
        setMeasuredDimension(width, height);
    }
}
