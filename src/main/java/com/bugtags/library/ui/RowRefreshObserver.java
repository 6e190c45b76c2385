/*
 * Links an adapter's change notices to a HorizontalListView so that its row is rebuilt.
 */
package com.bugtags.library.ui;

import android.database.DataSetObserver;

/**
 * Builds the row again when the adapter's data changes.
 */
class RowRefreshObserver extends DataSetObserver {
    final HorizontalListView listView;

    RowRefreshObserver(HorizontalListView listView) {
        this.listView = listView;
    }

    /**
     * Only onChanged is overridden, so an invalidation notice leaves the row as it is.
     */
    @Override
    public void onChanged() {
        listView.refresh();
    }
}
