/*
 * Supplies LinearPageIndicator with one tab view per adapter page through createItemView, and
 * draws an underline under the child at its selectedIndex. setCurrentTab and onPageSelected pass
 * through to the parent and then invalidate, so the underline is redrawn under the new tab. The
 * underline is 2 dp high and is drawn only while showIndicator is set.
 */
package com.qualatec.cloudcampus.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.qualatec.cloudcampus.view.indicator.LinearPageIndicator;

/**
 * A row of equal tabs over a ViewPager, one per page: the adapter's own tab view when it is a
 * {@link TabProvider}, else its page title. The current page's tab is selected and, when shown,
 * underlined; tapping a tab moves the pager to it.
 */
public class PagerTab extends LinearPageIndicator {
    private final Paint indicatorPaint = new Paint();
    private final int indicatorHeight;
    private boolean showIndicator;

    public PagerTab(Context context) {
        this(context, null);
    }

    public PagerTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A ViewGroup skips onDraw unless told otherwise, and the underline is drawn there.
        setWillNotDraw(false);
        indicatorHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2,
                getResources().getDisplayMetrics());
        indicatorPaint.setColor(Color.parseColor("#FF2BB3F3"));
    }

    @Override
    protected View createItemView(PagerAdapter adapter, int index) {
        View tab;
        if (adapter instanceof TabProvider) {
            tab = ((TabProvider) adapter).getTabView(index);
        } else {
            TextView title = new TextView(getContext());
            title.setText(adapter.getPageTitle(index));
            title.setGravity(Gravity.CENTER);
            tab = title;
        }
        // Zero width with weight 1 gives every tab an equal share, and replaces any layout params
        // a TabProvider's view came with.
        tab.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        return tab;
    }

    /** Moves the pager to position and selects its tab. */
    public void setCurrentTab(int position) {
        setCurrentItem(position);
        invalidate();
    }

    /** Whether the current tab is underlined. */
    public void setShowIndicator(boolean show) {
        showIndicator = show;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // selectedIndex is checked against the children, so an index with no tab draws nothing.
        if (showIndicator && selectedIndex >= 0 && selectedIndex < getChildCount()) {
            View tab = getChildAt(selectedIndex);
            // The bar spans the tab's left and right edges and the bottom indicatorHeight pixels
            // of this view.
            canvas.drawRect(tab.getLeft(), getHeight() - indicatorHeight, tab.getRight(), getHeight(), indicatorPaint);
        }
    }

    /** A pager adapter that makes its own tab views. */
    public interface TabProvider {
        View getTabView(int position);
    }
}
