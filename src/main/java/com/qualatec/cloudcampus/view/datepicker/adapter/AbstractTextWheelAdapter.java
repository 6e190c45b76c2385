package com.qualatec.cloudcampus.view.datepicker.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Abstract wheel adapter provides common functionality for adapters.
 */
public abstract class AbstractTextWheelAdapter extends AbstractWheelAdapter {
    
    // Text settings
    public static final int DEFAULT_ITEM_RESOURCE = -1;
	/**
	 * Means no resource. As an item layout, createItemView returns null for it. As a text
	 * resource, getTextView uses the container itself when it is a TextView.
	 */
	protected static final int EMPTY_RESOURCE = 0;
    
    /**
     * Colors are ARGB ints with full alpha.
     */
    public static final int DEFAULT_TEXT_COLOR = 0xFF585858;
    public static final int ACCENT_TEXT_COLOR = 0xFF700070;
    /**
     * Passed to TextView.setTextSize, which reads it in scaled pixels (sp).
     */
    public static final int DEFAULT_TEXT_SIZE = 18;
    
    // Current context
    protected Context context;
    // Layout inflater
    protected LayoutInflater inflater;
    
    // Items layout
    protected int itemResourceId;
    protected int itemTextResourceId;
    
    // Empty items layout
    protected int emptyItemResourceId;
    
    // Text settings
    private int textColor = DEFAULT_TEXT_COLOR;
    private int selectedTextColor = Color.BLACK;
    private int textSize = DEFAULT_TEXT_SIZE;
    
    /**
     * Constructor
     * @param context the current context
     * @param itemResource the resource ID for a layout file containing a TextView to use when instantiating items views
     * @param itemTextResource the resource ID for a text view in the item layout
     */
    protected AbstractTextWheelAdapter(Context context, int itemResource, int itemTextResource) {
        this.context = context;
        this.itemResourceId = itemResource;
        this.itemTextResourceId = itemTextResource;
        
        // The inflater is only used when the item resource is a real layout id.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }
    
    /**
     * Constructor
     * @param context the current context
     * @param itemResource the resource ID for a layout file containing a TextView to use when instantiating items views
     */
    protected AbstractTextWheelAdapter(Context context, int itemResource) {
        this(context, itemResource, EMPTY_RESOURCE);
    }
    
    /**
     * Constructor
     * @param context the current context
     */
    protected AbstractTextWheelAdapter(Context context) {
        // With DEFAULT_ITEM_RESOURCE and EMPTY_RESOURCE, every item is a plain TextView built in
        // code and styled by configureTextView.
        this(context, DEFAULT_ITEM_RESOURCE);
    }
    
    /**
     * Gets text color
     * Default textColor
     * @return the text color integer value
     */
    public int getTextColor() {
		return textColor;
	}
    
    /**
     * Sets text color
     * @param textColor the text color to set
     */
    public void setTextColor(int textColor) {
		this.textColor = textColor;
	}
    /**
     * Sets the text color of the selected item
     * @param selectedTextColor
     */
    public void setSelectedTextColor(int selectedTextColor) {
    	this.selectedTextColor = selectedTextColor;
    }

    /**
     * Gets text size
     * @return the text size
     */
    public int getTextSize() {
		return textSize;
	}
    
    /**
     * Sets text size
     * @param textSize the text size to set
     */
    public void setTextSize(int textSize) {
		this.textSize = textSize;
	}
    
    /**
     * Returns text gravity
     * @return the value of one of the gravity constants
     */
	public abstract int getTextGravity();
    
    /**
     * Returns resource Id for item view
     * @return the resource Id for item view
     */
    public int getItemResourceId() {
        return itemResourceId;
    }
    
    /**
     * Sets resource Id for item view
     * @param itemResourceId the resource Id to set
     */
    public void setItemResourceId(int itemResourceId) {
        this.itemResourceId = itemResourceId;
    }
    
    /**
     * Returns resource Id for text view in item view
     * @return the item text resource Id
     */
    public int getItemTextResourceId() {
        return itemTextResourceId;
    }
    
    /**
     * Sets resource Id for text view in item view
     * @param itemTextResourceId the item text resource Id to set
     */
    public void setItemTextResourceId(int itemTextResourceId) {
        this.itemTextResourceId = itemTextResourceId;
    }
    
    /**
     * Returns resource Id for empty item view
     * @return the empty item resource Id
     */
    public int getEmptyItemResourceId() {
        return emptyItemResourceId;
    }

    /**
     * Sets resource Id for empty item view
     * @param emptyItemResourceId the empty item resource Id to set
     */
    public void setEmptyItemResourceId(int emptyItemResourceId) {
        this.emptyItemResourceId = emptyItemResourceId;
    }
    
    /**
     * May return null; getView shows that as empty text.
     */
    protected abstract CharSequence getItemText(int index);
    
    /**
     * Returns the item view at the given index.
     */
    @Override
    public View getView(int index, View convertView, ViewGroup parent) {
        // Indices outside 0 to getItemCount() minus one get null instead of a view, so callers
        // must handle null.
        if (index >= 0 && index < getItemCount()) {
            View view = convertView;
            // A recycled view is kept; only its text and styling are refreshed below.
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
                textView.setText(text);
                // Styling is applied only to views built in code. Inflated layouts keep their own
                // color, size and gravity.
                if ( itemResourceId == DEFAULT_ITEM_RESOURCE) {
                	// The selected color depends on selectedPosition, so a recycled view is
                	// restyled on every bind.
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
    
    /**
     * Creates an item view for the given resource.
     */
    public View createItemView(int resource, ViewGroup parent) {
    	View view;
        switch (resource) {
        // No layout to create, so this returns null.
        case EMPTY_RESOURCE:
        	view =  null;
        	break;
        case DEFAULT_ITEM_RESOURCE:
        	view = new TextView(context);
            break;
        default:
            // attachToRoot is false, so parent only supplies layout params and the caller attaches
            // the view.
            view = inflater.inflate(resource, parent, false);
            break;
        }

        return view;
    }
    
    @Override
    public View getDropDownView(View view, ViewGroup parent) {
    	View dropDownView = view;
        if (dropDownView == null) {
            dropDownView = createItemView(emptyItemResourceId, parent);
        }
        // The instanceof check covers a recycled view that is not a TextView.
        if (emptyItemResourceId == DEFAULT_ITEM_RESOURCE && dropDownView instanceof TextView) {
        	configureTextView((TextView)dropDownView, false);
        }
        return dropDownView;
    }

    /**
     * One line with an end ellipsis keeps long items at a single row height.
     */
    protected void configureTextView(TextView view, boolean selected) {
    	view.setEllipsize(TextUtils.TruncateAt.END);
    	if (selected) {
			view.setTextColor(selectedTextColor);
		}
		else {
			view.setTextColor(textColor);
		}
    	view.setLines(1);
    	view.setGravity(getTextGravity());
    	view.setTextSize(textSize);
    	// A null typeface with BOLD selects the default bold face.
    	view.setTypeface(null, Typeface.BOLD);
    }
    
    /**
     * Returns the text view of an item view.
     * @param container the wheel item view or container view
     * @param resource the resource Id for text view. Can be <code>EMPTY_RESOURCE</code> if container is TextView
     * @return the text view
     */
    public TextView getTextView(View container, int resource) {
        TextView text = null;
        try {
            // With no text resource, the container must itself be the TextView; otherwise the
            // result stays null.
            if (resource == EMPTY_RESOURCE && container instanceof TextView) {
                text = (TextView) container;
            } else if (resource != EMPTY_RESOURCE) {
                text = (TextView) container.findViewById(resource);
            }
        } catch (ClassCastException e) {
            Log.e("AbstractWheelAdapter", "You must supply a resource ID for a TextView");
            throw new IllegalStateException("AbstractWheelAdapter requires the resource ID to be a TextView", e);
        }
        
        return text;
    }
    
}
