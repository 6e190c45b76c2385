/*
 * Uses LinearPageIndicator's dot for every page, ignoring the adapter and the index. The row
 * therefore shows only the page count and, through the selected state, which page is current.
 */
package com.qualatec.cloudcampus.view.indicator;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.View;

/**
 * A centred row of dots, one per page, the current page's dot dark.
 */
public class CirclePageIndicator extends LinearPageIndicator {
    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected View createItemView(PagerAdapter adapter, int index) {
        return createDot();
    }
}
