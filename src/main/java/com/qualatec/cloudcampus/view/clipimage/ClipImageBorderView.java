/*
 * Shades everything outside a centred square whose side is the view width minus twice the
 * horizontal padding, and shows a round opening inside that square. The caller supplies the
 * padding, and onDraw derives the vertical padding so the square is centred vertically. Each draw
 * makes a fresh ARGB bitmap, fills it opaque, cuts a disc with DST_OUT, draws it over the square
 * and recycles it. innerWidth and innerHeight are set during drawing, so their getters return 0
 * before the first draw.
 */
package com.qualatec.cloudcampus.view.clipimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public class ClipImageBorderView extends View {
	private Paint shadePaint;
	private int strokeWidth = 1;
	private int innerWidth;
	private int innerHeight;
	private int horizontalPadding;
    private int verticalPadding;
    private int holeSize;
    private Bitmap innerBitmap;
    private Canvas innerCanvas;
    private Paint clearPaint;
    private PorterDuffXfermode clearXfermode;

	public ClipImageBorderView(Context context) {
		this(context, null);
    }

	public ClipImageBorderView(Context context, AttributeSet attrs) {
	    this(context, attrs, 0);
    }

	public ClipImageBorderView(Context context, AttributeSet attrs, int defStyle) {
	    super(context, attrs, defStyle);
		// The 1 dip stroke becomes pixels, for example 3 at density 3.0.
		strokeWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, strokeWidth, getResources()
				.getDisplayMetrics());
		shadePaint = new Paint();
		shadePaint.setAntiAlias(true);
		shadePaint.setColor(Color.parseColor("#cc000000"));
		shadePaint.setStyle(Paint.Style.FILL);

		innerCanvas = new Canvas();

		clearPaint = new Paint();
		clearPaint.setAntiAlias(true);
		clearPaint.setColor(Color.parseColor("#ff000000"));
		clearPaint.setStyle(Paint.Style.FILL);
		clearPaint.setStrokeWidth(0);
		clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);
    }

	@Override
	protected void onDraw(Canvas canvas) {
	    super.onDraw(canvas);
	    // With width 1080 and padding 270, holeSize is 540; with height 1920, verticalPadding is
	    // (1920 - 540) / 2 = 690.
	    holeSize = getWidth() - (horizontalPadding * 2);
	    verticalPadding = (getHeight() - holeSize) / 2;
		canvas.drawRect(0, 0, horizontalPadding, getHeight(), shadePaint);
		canvas.drawRect(getWidth() - horizontalPadding, 0, getWidth(), getHeight(), shadePaint);
		canvas.drawRect(horizontalPadding, 0, getWidth() - horizontalPadding, verticalPadding, shadePaint);
		canvas.drawRect(horizontalPadding, getHeight() - verticalPadding, getWidth() - horizontalPadding,
				getHeight(), shadePaint);

		innerWidth = getWidth() - horizontalPadding * 2;
		// An odd leftover height makes this one pixel taller than holeSize: height 1921 gives
		// verticalPadding 690 and innerHeight 541.
		innerHeight = getHeight() - verticalPadding * 2;
		// Bitmap.createBitmap throws if either size is zero or negative, for example when the
		// padding is at least half the width.
		innerBitmap = Bitmap.createBitmap(innerWidth, innerHeight, Bitmap.Config.ARGB_8888);
		innerCanvas.setBitmap(innerBitmap);
		clearPaint.setStrokeWidth(0);
		clearPaint.setXfermode(null);
		innerCanvas.drawRect(0, 0, innerWidth, innerHeight, clearPaint);
		// Switching to DST_OUT after the opaque fill makes the circle erase the bitmap's pixels.
		clearPaint.setXfermode(clearXfermode);
		clearPaint.setStrokeWidth(strokeWidth);
		// Integer division sets the radius from the width only, so with 541 by 540 the disc is
		// centred at (270, 270).
		innerCanvas.drawCircle(innerWidth / 2, innerHeight / 2, innerWidth / 2, clearPaint);
		canvas.drawBitmap(innerBitmap, horizontalPadding, verticalPadding, shadePaint);
        // The bitmap is freed right after use, so every frame allocates and releases its own.
        if (!innerBitmap.isRecycled()) {
        	innerBitmap.recycle();
        	innerBitmap = null;
        }
	}

	public void setHorizontalPadding(int horizontalPadding) {
		// Nothing is redrawn here; the new padding applies from the next onDraw.
		this.horizontalPadding = horizontalPadding;
	}

	public int getInnerWidth() {
		return innerWidth;
    }

	public int getInnerHeight() {
		return innerHeight;
	}
}
