/*
 * Builds each child of a LinearPageIndicator from the pager's adapter. When the adapter implements
 * IconProvider, the child is a padded ImageView with that page's icon resource; otherwise it is
 * the shared dot.
 */
package com.qualatec.cloudcampus.view.indicator;

import android.content.Context;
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
    protected View createItemView(PagerAdapter adapter, int index) {
        if (!(adapter instanceof IconProvider)) {
            return createDot();
        }
        ImageView icon = new ImageView(getContext());
        // 4 dp on each side, for example 8 px at a density of 2, added around the icon's own size.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                getResources().getDisplayMetrics());
        icon.setPadding(padding, padding, padding, padding);
        // The icon is marked selected along with its page, but it looks different only if its
        // drawable reacts to the selected state.
        icon.setImageResource(((IconProvider) adapter).getIconResId(index));
        return icon;
    }
}
