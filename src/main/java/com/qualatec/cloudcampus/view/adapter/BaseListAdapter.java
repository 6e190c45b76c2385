/*
 * Splits rows into two view types, header and item, from the list of header positions. This lets
 * the list keep separate recycled views and pick a layout per row through getLayoutId. Header rows
 * are disabled for clicks. The caller must register the adapter as the list's scroll listener,
 * since onScroll is what tells a PinnedHeaderListView to reposition its header; other list types
 * are ignored.
 */
package com.qualatec.cloudcampus.view.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AbsListView;

import com.qualatec.cloudcampus.view.listfilter.PinnedHeaderListView;

import java.util.List;

/**
 * A {@link SingleLayoutListAdapter} whose list may hold section header rows (the positions given in
 * sectionPositions) among the item rows, for a {@link PinnedHeaderListView}: header rows use
 * {@link #getHeaderLayoutId()}, item rows {@link #getItemLayoutId()}, and as the list's scroll
 * listener it keeps the pinned header showing the section of the first visible row.
 */
public abstract class BaseListAdapter<T> extends SingleLayoutListAdapter<T> implements AbsListView.OnScrollListener {
    /** View type of an item row. */
    public static final int TYPE_ITEM = 0;
    /** View type of a section header row. */
    public static final int TYPE_SECTION = 1;

    private final List<Integer> sectionPositions;

    /**
     * Without section positions every row is an item row using layoutId.
     */
    public BaseListAdapter(Context context, int layoutId, List<T> data) {
        super(context, layoutId, data);
        this.sectionPositions = null;
    }

    /**
     * Passes layout 0, so a subclass using this form must override getItemLayoutId and
     * getHeaderLayoutId, which otherwise both return it.
     */
    public BaseListAdapter(Context context, List<T> data, List<Integer> sectionPositions) {
        super(context, 0, data);
        this.sectionPositions = sectionPositions;
    }

    /** The layout of an item row. */
    protected int getItemLayoutId() {
        return layoutId;
    }

    /** The layout of a section header row. */
    protected int getHeaderLayoutId() {
        return layoutId;
    }

    /** The position of the header of the section that holds position. */
    protected int getSectionPosition(int position) {
        return 0;
    }

    /** Shows in the pinned header view the section of the row at firstVisibleItem. */
    public void bindPinnedHeader(View header, int firstVisibleItem) {
    }

    /** Whether position is the last row of its section, so the next header pushes the pin up. */
    public boolean isSectionEnd(int position) {
        // Example: with headers at 0 and 5, position 4 is a section end and position 5 is not.
        // contains is a linear scan of the list.
        return sectionPositions != null && sectionPositions.contains(position + 1);
    }

    @Override
    int getLayoutId(int position) {
        return getItemViewType(position) == TYPE_SECTION ? getHeaderLayoutId() : getItemLayoutId();
    }

    @Override
    public int getViewTypeCount() {
        // Must stay above the largest type returned by getItemViewType, which is TYPE_SECTION.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        return sectionPositions != null && sectionPositions.contains(position) ? TYPE_SECTION : TYPE_ITEM;
    }

    @Override
    public boolean isEnabled(int position) {
        return getItemViewType(position) == TYPE_ITEM;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        if (view instanceof PinnedHeaderListView) {
            ((PinnedHeaderListView) view).configureHeaderView(firstVisibleItem);
        }
    }
}
