package com.qualatec.cloudcampus.view.datepicker.adapter;

import android.content.Context;
import android.view.Gravity;

/**
 * Wheel adapter for an array of items.
 */
public class ArrayWheelAdapter<T> extends AbstractTextWheelAdapter{
    
    // items
    private T items[];
    
    /**
     * Constructor
     * @param context the current context
     * @param items the items
     */
    public ArrayWheelAdapter(Context context, T items[]) {  
        // Uses the default item resource, so items are TextViews built in code.
        super(context);
        
        // setup
        this.items = items;
    }
    
    @Override
    public CharSequence getItemText(int index) {
        if (index >= 0 && index < items.length) {
            T item = items[index];
            // CharSequence items keep their spans; any other type is shown through toString.
            if (item instanceof CharSequence) {
                return (CharSequence) item;
            }
            return item.toString();
        }
        return null;
    }
    
    @Override
    public int getItemCount() {
        return items.length;
    }
    
    @Override
    public int getTextGravity() {
    	return Gravity.CENTER;
    }

}
