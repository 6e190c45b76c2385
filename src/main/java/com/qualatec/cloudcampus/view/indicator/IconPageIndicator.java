package com.qualatec.cloudcampus.view.indicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;

/**
 * A row of one icon per page: the adapter's icon when it is an {@link IconProvider}, else a dot,
 * dark for the current page.
 */
public class IconPageIndicator extends LinearPageIndicator {
    public IconPageIndicator(Context context) {
        this(context, null);
    }

    public IconPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    View createItemView(PagerAdapter adapter, int index) {
        ImageView icon = new ImageView(getContext());
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                getResources().getDisplayMetrics());
        icon.setPadding(padding, padding, padding, padding);
        if (adapter instanceof IconProvider) {
            icon.setImageResource(((IconProvider) adapter).getIconResId(index));
        } else {
            StateListDrawable dot = new StateListDrawable();
            dot.addState(new int[]{android.R.attr.state_selected}, dot(Color.DKGRAY, padding * 2));
            dot.addState(new int[]{}, dot(Color.LTGRAY, padding * 2));
            icon.setImageDrawable(dot);
        }
        return icon;
    }

    private static GradientDrawable dot(int color, int size) {
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(color);
        dot.setSize(size, size);
        return dot;
    }
}
