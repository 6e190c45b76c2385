/*
 * Holds a page count and a current page that are set from outside. Each setter invalidates, and
 * onDraw lays the dots out from the view's current width and height.
 */
package com.qualatec.cloudcampus.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * A row of dots, one per page, centred in the view, with the current page's dot filled white and
 * the others grey. Nothing is drawn for a single page.
 */
public class PageIndicatorView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private int totalPage;
    private int currentPage;

    public PageIndicatorView(Context context) {
        this(context, null);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3,
                getResources().getDisplayMetrics());
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
        invalidate();
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (totalPage <= 1) {
            return;
        }
        // Dot centres are four radii apart, which leaves a gap of two radii between dots.
        float step = radius * 4;
        // With a 6 px radius, 5 pages and a 300 px width: step 24, first x (300 - 96) / 2 = 102,
        // last x 198, centred on 150.
        float x = (getWidth() - step * (totalPage - 1)) / 2;
        float y = getHeight() / 2f;
        for (int i = 0; i < totalPage; i++) {
            // A current page outside the range fills no dot.
            paint.setColor(i == currentPage ? Color.WHITE : Color.GRAY);
            canvas.drawCircle(x + step * i, y, radius, paint);
        }
    }
}
