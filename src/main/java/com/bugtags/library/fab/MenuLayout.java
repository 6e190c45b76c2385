/*
 * Base view group for the floating button's menu: addItem keeps each item in a list and also
 * attaches it as a child, and setDirection runs layout again so the subclass can place the items
 * from the new edge.
 */
package com.bugtags.library.fab;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * The floating button's menu: items laid out by a subclass, from the edge the button is docked
 * to (direction 0 left, 1 right).
 */
public abstract class MenuLayout extends ViewGroup {
    protected boolean shown;
    protected int direction;
    protected int startPadding;
    protected int endPadding;
    protected int spacing;
    protected ArrayList items = new ArrayList();

    public MenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 8 dp converted to pixels and used for both paddings and the gap between items; at
        // density 2.0 each is 16 px, cut down to whole pixels by the cast.
        int gap = (int) (8 * context.getResources().getDisplayMetrics().density);
        startPadding = gap;
        endPadding = gap;
        spacing = gap;
    }

    public void addItem(View item) {
        items.add(item);
        addView(item);
    }

    public void setDirection(int direction) {
        this.direction = direction;
        requestLayout();
    }

    public abstract void show();

    public abstract void hide();
}
