/*
 * Adds nothing to ImageGridViewLinearLayout but its own class name; both constructors pass
 * straight to the parent.
 */
package com.qualatec.cloudcampus.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The square-thumbnail image grid of a feed item; an {@link ImageGridViewLinearLayout}.
 */
public class ImageSquareGridView extends ImageGridViewLinearLayout {
    public ImageSquareGridView(Context context) {
        super(context);
    }

    public ImageSquareGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
