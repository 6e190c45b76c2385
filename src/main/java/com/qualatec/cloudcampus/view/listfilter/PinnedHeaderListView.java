package com.qualatec.cloudcampus.view.listfilter;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.qualatec.cloudcampus.view.adapter.BaseListAdapter;

/**
 * A ListView over a sectioned {@link BaseListAdapter} that pins the header of the current section
 * at its top (the next section's header pushes it up), and draws an {@link IndexBarView} along
 * its right edge with a preview view in its middle that shows the section being touched there.
 */
public class PinnedHeaderListView extends ListView {
    private View pinnedHeader;
    private boolean headerVisible;
    private IndexBarView indexBar;
    private View previewView;
    private boolean previewVisible;
    private int widthSpec;
    private int heightSpec;

    public PinnedHeaderListView(Context context) {
        super(context);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinnedHeaderListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setPinnedHeaderView(View view) {
        pinnedHeader = view;
        requestLayout();
    }

    public void setIndexBarView(IndexBarView view) {
        indexBar = view;
        requestLayout();
    }

    public void setPreviewView(View view) {
        previewView = view;
        requestLayout();
    }

    private BaseListAdapter<?> sectionAdapter() {
        ListAdapter adapter = getAdapter();
        if (adapter instanceof HeaderViewListAdapter) {
            adapter = ((HeaderViewListAdapter) adapter).getWrappedAdapter();
        }
        return adapter instanceof BaseListAdapter ? (BaseListAdapter<?>) adapter : null;
    }

    /** Binds the pinned header to the section of the row at position and places it. */
    public void configureHeaderView(int position) {
        BaseListAdapter<?> adapter = sectionAdapter();
        if (pinnedHeader == null || adapter == null || adapter.getCount() == 0) {
            headerVisible = false;
            return;
        }
        adapter.bindPinnedHeader(pinnedHeader, position);
        measureChild(pinnedHeader, widthSpec, heightSpec);
        int headerHeight = pinnedHeader.getMeasuredHeight();
        int top = 0;
        View first = getChildAt(0);
        if (adapter.isSectionEnd(position) && first != null && first.getBottom() < headerHeight) {
            top = first.getBottom() - headerHeight;
        }
        pinnedHeader.layout(0, top, pinnedHeader.getMeasuredWidth(), top + headerHeight);
        headerVisible = true;
        invalidate();
    }

    /** Shows or hides the preview with the given section name. */
    void showPreview(boolean show, String sectionName) {
        previewVisible = show && previewView != null;
        if (previewVisible && previewView instanceof TextView) {
            ((TextView) previewView).setText(sectionName);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        widthSpec = widthMeasureSpec;
        heightSpec = heightMeasureSpec;
        if (pinnedHeader != null) {
            measureChild(pinnedHeader, widthMeasureSpec, heightMeasureSpec);
        }
        if (indexBar != null) {
            measureChild(indexBar, widthMeasureSpec, heightMeasureSpec);
        }
        if (previewView != null) {
            measureChild(previewView, widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        if (pinnedHeader != null) {
            pinnedHeader.layout(0, 0, pinnedHeader.getMeasuredWidth(), pinnedHeader.getMeasuredHeight());
            configureHeaderView(getFirstVisiblePosition());
        }
        if (indexBar != null) {
            indexBar.layout(width - indexBar.getMeasuredWidth(), 0, width, height);
        }
        if (previewView != null) {
            int pw = previewView.getMeasuredWidth();
            int ph = previewView.getMeasuredHeight();
            previewView.layout((width - pw) / 2, (height - ph) / 2, (width + pw) / 2, (height + ph) / 2);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        long time = getDrawingTime();
        if (pinnedHeader != null && headerVisible) {
            drawChild(canvas, pinnedHeader, time);
        }
        if (indexBar != null) {
            drawChild(canvas, indexBar, time);
        }
        if (previewView != null && previewVisible) {
            drawChild(canvas, previewView, time);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (indexBar != null && indexBar.onTouch(ev)) {
            return true;
        }
        return super.onTouchEvent(ev);
    }
}
