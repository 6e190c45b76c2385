/*
 * Registers itself on a ViewPager as a page change listener and keeps one child per adapter page,
 * built by the subclass's createItemView. The current page is shown with View.setSelected, driven
 * both by the pager's onPageSelected and by setCurrentItem. Page events are passed on afterwards
 * to one optional extra listener. setViewPager must come first, and notifyDataSetChanged must be
 * called again whenever the adapter's page count changes, since children are only built there.
 */
package com.qualatec.cloudcampus.view.indicator;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * A row with one child view per page, the current page's child selected. Subclasses make the
 * children; a tap on one moves the pager there.
 */
public abstract class LinearPageIndicator extends LinearLayout implements PageIndicator {
    /**
     * The pager being followed, null until setViewPager; notifyDataSetChanged reads its adapter.
     */
    ViewPager viewPager;
    private ViewPager.OnPageChangeListener listener;
    /** The page whose child is selected. */
    protected int selectedIndex;

    protected LinearPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    /** The view of page index. */
    protected abstract View createItemView(PagerAdapter adapter, int index);

    /** A dot, dark when selected, light otherwise. */
    final View createDot() {
        ImageView icon = new ImageView(getContext());
        // 8 dp for the dot plus 4 dp padding on each side, so each dot takes 16 dp, for example 32
        // px at a density of 2.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                getResources().getDisplayMetrics());
        icon.setPadding(size / 2, size / 2, size / 2, size / 2);
        StateListDrawable dot = new StateListDrawable();
        // States are matched in the order they are added, so the selected dot must come before the
        // empty state set, which matches any state.
        dot.addState(new int[]{android.R.attr.state_selected}, dot(Color.DKGRAY, size));
        dot.addState(new int[]{}, dot(Color.LTGRAY, size));
        icon.setImageDrawable(dot);
        return icon;
    }

    private static GradientDrawable dot(int color, int size) {
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(color);
        dot.setSize(size, size);
        return dot;
    }

    @Override
    public void setViewPager(ViewPager pager) {
        setViewPager(pager, pager.getCurrentItem());
    }

    @Override
    public void setViewPager(ViewPager pager, int initialPosition) {
        // Unhooks from the previous pager so it no longer moves this indicator.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        pager.addOnPageChangeListener(this);
        // Children are built before setCurrentItem so that select has children to mark.
        notifyDataSetChanged();
        setCurrentItem(initialPosition);
    }

    /** Makes the children again from the pager's adapter. */
    public void notifyDataSetChanged() {
        // All children and their click listeners are replaced; the old selection survives only
        // through selectedIndex.
        removeAllViews();
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            View item = createItemView(adapter, i);
            item.setOnClickListener(new IndicatorItemClickListener(this, i));
            addView(item);
        }
        // An index past the new count leaves no child selected.
        select(selectedIndex);
    }

    @Override
    public void setCurrentItem(int item) {
        if (viewPager != null) {
            viewPager.setCurrentItem(item);
        }
        // select is also called directly so the row updates when there is no pager or the pager
        // stays on the same page.
        select(item);
    }

    void select(int index) {
        selectedIndex = index;
        for (int i = 0; i < getChildCount(); i++) {
            // Exactly one child is selected for an index in range, and none otherwise.
            getChildAt(i).setSelected(i == index);
        }
    }

    /** A tap on the child of page index. */
    void onItemClick(int index) {
        // An overridable hook: TabPageIndicator checks for a reselect before this moves the pager.
        setCurrentItem(index);
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // Only one extra listener is kept: a new one replaces the old, and null removes it.
        this.listener = listener;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (listener != null) {
            listener.onPageScrolled(position, positionOffset, positionOffsetPixels);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // The indicator updates before the extra listener hears of the change.
        select(position);
        if (listener != null) {
            listener.onPageSelected(position);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (listener != null) {
            listener.onPageScrollStateChanged(state);
        }
    }
}
