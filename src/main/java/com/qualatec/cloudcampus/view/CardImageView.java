/*
 * Sets the grid base's columns and maxCount to 4 once the base constructor has run.
 */
package com.qualatec.cloudcampus.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * One row of up to four photo cards (a profile's photos); tapping one opens the preview. An
 * {@link ImageGridViewLinearLayout} limited to a single row.
 */
public class CardImageView extends ImageGridViewLinearLayout {
    public CardImageView(Context context) {
        this(context, null);
    }

    public CardImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Set after super returns, so anything the base constructor computed ran with its own
        // defaults, not with these values.
        columns = 4;
        maxCount = 4;
    }
}
