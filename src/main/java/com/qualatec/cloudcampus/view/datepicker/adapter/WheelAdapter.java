package com.qualatec.cloudcampus.view.datepicker.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wheel adapter interface.
 */
public interface WheelAdapter {

    /**
     * Returns the view for an item.
     * @param index the item index
     * @param cachedView the old view for reuse if possible
     * @param parent the parent that this view will eventually be attached to
     * @return the wheel item container
     */
    View getView(int index, View cachedView, ViewGroup parent);
    
    /**
     * Returns the view for an empty item.
     * @param cachedView the old view for reuse if possible
     * @param parent the parent that this view will eventually be attached to
     * @return the empty item view
     */
    View getDropDownView(View cachedView, ViewGroup parent);
    
    /**
     * Returns the number of items.
     * @return the items count
     */
    int getItemCount();
    
    /**
     * Marks which item index is drawn with the selected style. It uses the same index space as
     * getView.
     */
    void setSelectedPosition(int select);
    
    /**
     * Registers an observer of data changes.
     * @param observer the observer to register
     */
    void registerDataSetObserver(DataSetObserver observer);
    
    /**
     * Unregisters an observer of data changes.
     * @param observer the observer to unregister
     */
    void unregisterDataSetObserver(DataSetObserver observer);
}
