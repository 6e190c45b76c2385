/*
 * Shades the whole view with translucent black except for a square of side holeSize, whose
 * position comes from insets read from layout attributes, and shows a round opening inside that
 * square. Left inset wins over right and top over bottom; with none positive the square sits at
 * the origin. Each draw fills the four strips around the square, then paints a reusable mask
 * bitmap that is opaque black with a disc cut out of it and draws it over the square. The mask is
 * made on first draw and recycled when the view leaves its window.
 */
package com.qualatec.cloudcampus.view.clipimage;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.qualatec.cloudcampus.R;

public class ClipHoleView extends View {
	private float holeX = 0.0f;
	private float holeY = 0.0f;
	private float holeSize = 0.0f;
	private float leftInset = 0.0f;
	private float rightInset = 0.0f;
	private float topInset = 0.0f;
	private float bottomInset = 0.0f;

	private int borderWidth = 1;

	private Paint shadePaint;
	private Bitmap maskBitmap;
	private Canvas maskCanvas;
	private Paint clearPaint;
	private PorterDuffXfermode clearXfermode;

	public ClipHoleView(Context context) {
		this(context, null);
	}

	public ClipHoleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs);
	}

	public ClipHoleView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context, attrs);
	}

	@Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (maskBitmap != null && !maskBitmap.isRecycled()) {
        	maskBitmap.recycle();
        }
        maskBitmap = null;
    }

	@SuppressLint("NewApi")
	private void init(Context context, AttributeSet attrs) {
		// Converts the 1 dip default to pixels, so at density 2.0 the width becomes 2.
		borderWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, borderWidth, getResources()
				.getDisplayMetrics());

		shadePaint = new Paint();
		shadePaint.setAntiAlias(true);
		// Alpha cc is 204 of 255, so content under the shade stays faintly visible.
		shadePaint.setColor(Color.parseColor("#cc000000"));
		shadePaint.setStyle(Paint.Style.FILL);

		maskCanvas = new Canvas();

		clearPaint = new Paint();
		clearPaint.setAntiAlias(true);
		clearPaint.setColor(Color.parseColor("#ff000000"));
		clearPaint.setStyle(Paint.Style.FILL);
		clearPaint.setStrokeWidth(0);

		// DST_OUT removes destination alpha wherever the source paints, which turns the drawn
		// circle into a transparent hole.
		clearXfermode = new PorterDuffXfermode(PorterDuff.Mode.DST_OUT);

        // Without attributes every size and inset stays 0, so onDraw shades the full view and
        // returns before making a mask.
        if (attrs == null) {
            return;
        }
		readAttributes(context, attrs);
	}

	private void readAttributes(Context context, AttributeSet attrs) {
		TypedArray typedArray = obtainAttributes(context, attrs, R.styleable.ClipImageBorderView);
		if (typedArray == null) {
			return;
		}
		
		try {
			// Indexes are positions within the styleable array, and any missing attribute falls
			// back to 0.
			holeSize = typedArray.getDimension(0, 0);
			
			leftInset = typedArray.getDimension(1, 0);
			topInset = typedArray.getDimension(2, 0);
			rightInset = typedArray.getDimension(3, 0);
			bottomInset = typedArray.getDimension(4, 0);
		} finally {
			// Recycling in finally returns the array even if a read throws.
			typedArray.recycle();
		}
	}

	private TypedArray obtainAttributes(Context context, AttributeSet attrs, int[] attrsId) {
	    return context.obtainStyledAttributes(attrs, attrsId, 0, 0);
	}

    @Override
	protected void onDraw(Canvas canvas) {
	    super.onDraw(canvas);

	    if (leftInset > 0) {
	    	holeX = leftInset;
	    } else if (rightInset > 0) {
	    	holeX = getWidth() - holeSize - rightInset;
	    }
	    
	    if (topInset > 0) {
	    	holeY = topInset;
	    } else if (bottomInset > 0) {
	    	holeY = getHeight() - holeSize - bottomInset;
	    }

		// draw shade mask
		canvas.drawRect(0, 0, holeX, getHeight(), shadePaint);
		// The four strips are left of the hole, right of it, and above and below it between its x
		// edges.
		canvas.drawRect(holeX + holeSize, 0, getWidth(), getHeight(), shadePaint);
		canvas.drawRect(holeX, 0, holeX + holeSize, holeY, shadePaint);
		canvas.drawRect(holeX, holeY + holeSize, holeX + holeSize, getHeight(), shadePaint);
		
		// draw circle hole
		if ((int) holeSize <= 0) {
			return;
		}
		// The bitmap is reused across draws; after onDetachedFromWindow nulls it, the next draw
		// allocates a new one.
		if (null == maskBitmap) {
			maskBitmap = Bitmap.createBitmap((int) holeSize, (int) holeSize, Bitmap.Config.ARGB_8888);
		}
		maskCanvas.setBitmap(maskBitmap);
		// The previous draw left the paint in DST_OUT mode, so it is reset here to fill the square
		// with opaque black.
		clearPaint.setStrokeWidth(0);
		clearPaint.setXfermode(null);
		maskCanvas.drawRect(0, 0, holeSize, holeSize, clearPaint);
		clearPaint.setXfermode(clearXfermode);
		clearPaint.setStrokeWidth(borderWidth);
		maskCanvas.drawCircle(holeSize / 2, holeSize / 2, holeSize / 2, clearPaint);
		// Drawing with shadePaint applies its 204 alpha, so the mask corners match the surrounding
		// shade.
		canvas.drawBitmap(maskBitmap, holeX, holeY, shadePaint);
	}
}
