/*
 * Turns each position into a row by asking ViewHolder.get for a recycled or newly inflated view,
 * then handing the holder and the item to convert. Subclasses may choose a layout per position by
 * overriding getLayoutId. Every editing method changes dataList and then calls
 * notifyDataSetChanged so the list redraws.
 */
package com.qualatec.cloudcampus.view.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * List adapter over one row layout: each row gets a {@link ViewHolder} and subclasses fill it in
 * {@link #convert}. The adapter keeps the list it was given, so a caller that changes that list
 * and calls notifyDataSetChanged sees its change; the editing methods here change the same list.
 */
public abstract class SingleLayoutListAdapter<T> extends BaseAdapter {
    public final Context context;
    protected final int layoutId;
    protected final List<T> dataList;

    public SingleLayoutListAdapter(Context context, int layoutId) {
        this(context, layoutId, null);
    }

    public SingleLayoutListAdapter(Context context, int layoutId, List<T> data) {
        this.context = context;
        this.layoutId = layoutId;
        // A null list becomes a fresh empty one, so dataList is never null.
        this.dataList = data == null ? new ArrayList<T>() : data;
    }

    /** Fills the row held by viewHolder with item. */
    protected abstract void convert(ViewHolder viewHolder, T item);

    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public T getItem(int position) {
        // Positions at or past the end give null rather than throwing.
        return position < dataList.size() ? dataList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not follow an item when rows are added or
        // removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.get(context, convertView, parent, getLayoutId(position), position);
        convert(viewHolder, getItem(position));
        return viewHolder.getConvertView();
    }

    /** The row layout for this position; one layout for all rows here. */
    int getLayoutId(int position) {
        return layoutId;
    }

    public void addAll(Collection<? extends T> items) {
        dataList.addAll(items);
        notifyDataSetChanged();
    }

    public void addAll(int index, Collection<? extends T> items) {
        dataList.addAll(index, items);
        notifyDataSetChanged();
    }

    public void remove(T item) {
        // Removes only the first element equal to item.
        dataList.remove(item);
        notifyDataSetChanged();
    }

    /** Replaces the whole content with items (copied into the adapter's own list). */
    public void setData(Collection<? extends T> items) {
        // When items is dataList itself, clearing first would empty the source before the copy. In
        // that case the list is left as it is and only the refresh runs.
        if (items != dataList) {
            dataList.clear();
            if (items != null) {
                dataList.addAll(items);
            }
        }
        notifyDataSetChanged();
    }

    public void clear() {
        dataList.clear();
        notifyDataSetChanged();
    }
}
