/*
 * Builds each tab as a FrameLayout with the title TextView as child 0 and a hidden red dot as
 * child 1, and showRedDot depends on that order. Tabs share the row's width equally by weight.
 * onItemClick compares the tapped index with selectedIndex before the base class moves the pager,
 * so a reselect is reported only when the tapped tab was already current.
 */
package com.qualatec.cloudcampus.view.indicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A tab bar, one tab per page with the page's title over its icon (when the adapter is an
 * {@link IconProvider}), each tab able to show a red dot. Tapping the current tab again is
 * reported to the {@link OnTabReselectedListener}.
 */
public class TabPageIndicator extends LinearPageIndicator {
    private OnTabReselectedListener reselectedListener;

    public TabPageIndicator(Context context) {
        this(context, null);
    }

    public TabPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnTabReselectedListener(OnTabReselectedListener listener) {
        reselectedListener = listener;
    }

    @Override
    protected View createItemView(PagerAdapter adapter, int index) {
        TextView title = new TextView(getContext());
        title.setText(adapter.getPageTitle(index));
        title.setGravity(Gravity.CENTER);
        if (adapter instanceof IconProvider) {
            // Puts the icon above the title text, at the icon's own size.
            title.setCompoundDrawablesWithIntrinsicBounds(0, ((IconProvider) adapter).getIconResId(index), 0, 0);
        }
        FrameLayout tab = new FrameLayout(getContext());
        tab.addView(title, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        View dot = new View(getContext());
        int size = dip(8);
        GradientDrawable red = new GradientDrawable();
        red.setShape(GradientDrawable.OVAL);
        red.setColor(Color.RED);
        dot.setBackgroundDrawable(red);
        dot.setVisibility(GONE);
        // CENTER_HORIZONTAL with a 16 dp left margin puts the dot 16 dp right of the tab's centre,
        // and 4 dp below its top.
        FrameLayout.LayoutParams dotParams = new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        dotParams.leftMargin = dip(16);
        dotParams.topMargin = dip(4);
        tab.addView(dot, dotParams);
        // Width 0 with weight 1 gives every tab an equal share; for example, 4 tabs on 1080 px get
        // 270 px each.
        tab.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return tab;
    }

    private int dip(int value) {
        // Converts dp to px and truncates: 8 dp at density 1.5 is 12 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Shows or hides the red dot of tab. */
    public void showRedDot(int tab, boolean show) {
        // Tabs out of range are ignored. Dots come back hidden whenever notifyDataSetChanged
        // rebuilds the tabs, so they must be shown again after it.
        if (tab >= 0 && tab < getChildCount()) {
            ((FrameLayout) getChildAt(tab)).getChildAt(1).setVisibility(show ? VISIBLE : GONE);
        }
    }

    @Override
    void onItemClick(int index) {
        // The reselect callback runs before super moves the pager, and the pager then stays on the
        // same page.
        if (index == selectedIndex && reselectedListener != null) {
            reselectedListener.onTabReselected(index);
        }
        super.onItemClick(index);
    }

    /** Told when the current tab is tapped. */
    public interface OnTabReselectedListener {
        void onTabReselected(int position);
    }
}
