/*
 * Forwards a tap on one row child to the list's item click listener, with the position it was
 * created for.
 */
package com.bugtags.library.ui;

import android.view.View;

/**
 * Passes a tap on the item at position to the list's item click listener.
 */
class ItemClickForwarder implements View.OnClickListener {
    final HorizontalListView listView;
    final int position;

    ItemClickForwarder(HorizontalListView listView, int position) {
        this.listView = listView;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The listener is read at tap time, so one set after refresh still gets taps. The
        // AdapterView argument is always null and the id comes from the adapter.
        if (listView.itemClickListener != null) {
            listView.itemClickListener.onItemClick(null, v, position,
                    listView.adapter.getItemId(position));
        }
    }
}
