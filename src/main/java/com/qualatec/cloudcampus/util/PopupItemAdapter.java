/*
 * Row adapter for showAdapterPopup: the SingleLayoutListAdapter base inflates layoutId for each
 * row and calls convert, which hands the row's holder and item to the popup's listener for
 * binding.
 */
package com.qualatec.cloudcampus.util;

import android.content.Context;

import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;
import com.qualatec.cloudcampus.view.adapter.ViewHolder;

import java.util.List;

/**
 * Rows of an adapter popup, bound by the popup's listener.
 */
class PopupItemAdapter<T> extends SingleLayoutListAdapter<T> {

    final PopupHelper.OnAdapterItemListener<T> listener;

    PopupItemAdapter(Context context, int layoutId, List<T> items,
            PopupHelper.OnAdapterItemListener<T> listener) {
        super(context, layoutId, items);
        this.listener = listener;
    }

    @Override
    protected void convert(ViewHolder holder, T item) {
        // All binding is left to the caller; this class adds nothing else to the base.
        listener.onBindItem(holder, item);
    }
}
