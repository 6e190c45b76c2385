/*
 * Shows an adapter's items side by side in one horizontally scrolling row. setAdapter registers a
 * RowRefreshObserver, so each data change calls refresh. refresh asks the adapter for each
 * position's view, offering the child already at that position for reuse, and then trims extra
 * children. Each child gets an ItemClickForwarder bound to its position, which reads adapter and
 * itemClickListener from this view at tap time.
 */
package com.bugtags.library.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A list laid out in one scrolling row: each adapter item becomes a child, built again when the
 * adapter's data changes; a tap on an item goes to the item click listener.
 */
public class HorizontalListView extends HorizontalScrollView {
    /**
     * This is the scroll view's only child, and all item views sit in it in adapter order.
     */
    final LinearLayout row;
    ListAdapter adapter;
    AdapterView.OnItemClickListener itemClickListener;

    public HorizontalListView(Context context) {
        this(context, null);
    }

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row);
    }

    public void setAdapter(ListAdapter listAdapter) {
        adapter = listAdapter;
        // A null adapter throws here. refresh runs at once so the row matches the data without
        // waiting for a change notice.
        adapter.registerDataSetObserver(new RowRefreshObserver(this));
        refresh();
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        itemClickListener = listener;
    }

    /**
     * Old children are handed back to the adapter for reuse.
     */
    final void refresh() {
        int count = adapter.getCount();
        for (int i = 0; i < count; i++) {
            android.view.View old = i < row.getChildCount() ? row.getChildAt(i) : null;
            android.view.View view = adapter.getView(i, old, row);
            // A different view from the adapter replaces the child at i, while a reused view stays
            // where it is.
            if (view != old) {
                if (old != null) {
                    row.removeViewAt(i);
                }
                row.addView(view, i);
            }
            // The click handler is set again on every refresh because the view at a position can
            // change.
            view.setOnClickListener(new ItemClickForwarder(this, i));
        }
        // Trims children left from a larger data set; e.g. 5 children and a count of 3 removes
        // index 3 twice.
        while (row.getChildCount() > count) {
            row.removeViewAt(count);
        }
    }
}
