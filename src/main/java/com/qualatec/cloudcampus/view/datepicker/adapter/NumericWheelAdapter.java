/*
 * Supplies wheel items for a contiguous range of integers, from minValue to maxValue inclusive.
 * Each index maps to minValue plus that index, formatted with an optional format string. getView
 * shows this text followed by an optional label and styles the view with the inherited text
 * settings when the default TextView item is used.
 */
package com.qualatec.cloudcampus.view.datepicker.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Numeric Wheel adapter. 
 */
public class NumericWheelAdapter extends AbstractTextWheelAdapter { 
	
    private static final int DEFAULT_MIN_VALUE = 0;
    /**
     * With the default minimum of 0, this gives ten items, 0 through 9.
     */
    public static final int DEFAULT_MAX_VALUE = 9;
    // Format string for item values
    private String format;
    private String label;
    
    private int textGravity = Gravity.CENTER;
    
    // End value
    private int maxValue;
    // Start value
    private int minValue;
    
   
    /**
     * Constructor
     * @param context the current context
     * @param minValue the minimum value
     * @param maxValue the maximum value
     * @param format the format string
     */
    public NumericWheelAdapter(Context context, int minValue, int maxValue, String format) {
        // The one-argument super constructor sets the default item resource and no text resource,
        // so each item is a plain TextView that getTextView returns unchanged.
        super(context);
        
        this.minValue = minValue;
        this.maxValue = maxValue;
        this.format = format;
    }
    
    public NumericWheelAdapter(Context context, int minValue, int maxValue) {
        this(context, minValue, maxValue, null);
    }
    /**
     * Uses the default minimum and maximum values.
     * @param context the current context
     */
    public NumericWheelAdapter(Context context) {
    	this(context, DEFAULT_MIN_VALUE, DEFAULT_MAX_VALUE);
    }

    @Override
    public CharSequence getItemText(int index) {
        if (index >= 0 && index < getItemCount()){
            int value = minValue + index;
            // Example: with minValue 1 and format "%02d", index 4 gives value 5 and the text "05";
            // without a format the text is "5".
            return  format != null ? String.format(format, value) : Integer.toString(value);
        } 
        return null;
    }

    @Override
    public int getItemCount() {
        // The range is inclusive, so 1 to 12 gives 12 items. If minValue is greater than maxValue,
        // the count is zero or negative and no index is valid.
        return maxValue - minValue + 1;
    }

    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
        if (index >= 0 && index < getItemCount()) {
            View view = convertView;
            if (view == null) {
                view = createItemView(itemResourceId, parent);
            }
            TextView textView = getTextView(view, itemTextResourceId);
            if (textView != null) {
            	CharSequence text;
                text = getItemText(index);
                if (null == text) {
                	text = "";
                }
                // The label is added after formatting, so "05" with the label "min" shows "05min".
                // A null label adds nothing.
                text = String.valueOf(text) + (label != null ? label : "");
                textView.setText(text);
                if ( itemResourceId == DEFAULT_ITEM_RESOURCE) {
                	if (selectedPosition == index) {
                		configureTextView(textView, true);
                	} else {
                		configureTextView(textView, false);
                	}
                }
            }
            return view;
        }
        return null;
    }
    
    public void setLabel(String label) {
    	this.label = label;
    }
    
	@Override
	public int getTextGravity() {
		return textGravity;
	}
	
	public void setTextGravity(int gravity) {
		this.textGravity = gravity;
	}
}
