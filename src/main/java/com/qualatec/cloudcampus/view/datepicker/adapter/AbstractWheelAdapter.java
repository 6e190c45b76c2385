/*
 * Holds the data set observers and the selected position for wheel adapters. Subclasses call
 * notifyDataSetChanged or notifyDataSetInvalidated, and each of these calls every registered
 * observer in registration order.
 */
package com.qualatec.cloudcampus.view.datepicker.adapter;

import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;

import java.util.LinkedList;
import java.util.List;

/**
 * Base wheel adapter that keeps the data set observers.
 */
public abstract class AbstractWheelAdapter implements WheelAdapter {
    /**
     * Created on the first registration, so unregister and notify do nothing before that.
     * Duplicates are kept, so an observer added twice is notified twice.
     */
    private List<DataSetObserver> observers;
    /**
     * Starts at 0; the text adapters compare it with each index to choose the selected text color.
     */
    protected int selectedPosition;

    /**
     * Wheels have no drop-down view.
     */
    @Override
    public View getDropDownView(View convertView, ViewGroup parent) {
        return null;
    }

    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        if(null == observers) {
            observers = new LinkedList<DataSetObserver>();
        }
        observers.add(observer);
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        if(null != observers) {
            observers.remove(observer);
        }
    }

    protected void notifyDataSetChanged() {
        if(null != observers) {
            for (DataSetObserver observer : observers) {
                observer.onChanged();
            };
        }
    }

    protected void notifyDataSetInvalidated() {
        if (null != observers) {
            for (DataSetObserver observer : observers) {
                observer.onInvalidated();
            }
        }
    }

    @Override
    public void setSelectedPosition(int select) {
        this.selectedPosition = select;
    }

}
