/*
 * Extends GridView with two behaviours. After the children draw, dispatchDraw strokes 1 px lines
 * along each visible cell's bottom and inner right edge. When scrollable is false, onMeasure asks
 * for an effectively unlimited height so every row is measured. setScrollable requests layout
 * again so a change takes effect.
 */
package com.qualatec.cloudcampus.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * A GridView that draws thin lines between its cells. When set not scrollable it takes the full
 * height of all its rows, for use inside a ScrollView.
 */
public class LineGridView extends GridView {
    private final Paint linePaint = new Paint();
    private boolean scrollable = true;

    public LineGridView(Context context) {
        this(context, null);
    }

    public LineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.parseColor("#FFE5E5E5"));
        linePaint.setStrokeWidth(1);
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!scrollable) {
            // MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, since its top two bits
            // carry the mode; AT_MOST lets the grid report the height of all its rows.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        int columns = getNumColumns();
        // Guards the modulo below against a zero column count.
        if (columns <= 0) {
            return;
        }
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View cell = getChildAt(i);
            // A line under every cell, and one at its right unless it ends its row.
            canvas.drawLine(cell.getLeft(), cell.getBottom(), cell.getRight(), cell.getBottom(), linePaint);
            // With 3 columns, cells 2 and 5 end their rows and get no right line.
            if ((i + 1) % columns != 0) {
                canvas.drawLine(cell.getRight(), cell.getTop(), cell.getRight(), cell.getBottom(), linePaint);
            }
        }
    }
}
