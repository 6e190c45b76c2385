/*
 * Stacks a ClipZoomImageView and a ClipImageBorderView, both filling the layout, with the border
 * drawn on top. It hands both the same horizontal padding, a quarter of the screen width, so the
 * shaded hole lines up with the zoom view's padding. Setting the bitmap and reading the clipped
 * bitmap pass straight through to the zoom view.
 */
package com.qualatec.cloudcampus.view.clipimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.WindowManager;
import android.widget.RelativeLayout;

public class ClipImageLayout extends RelativeLayout {

	private ClipZoomImageView zoomView;
	private ClipImageBorderView borderView;
	/**
	 * 100 dip is the fallback padding when the screen width cannot be read.
	 */
	private int defaultPadding = 100;


	@SuppressWarnings("deprecation")
	public ClipImageLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		zoomView = new ClipZoomImageView(context);
		borderView = new ClipImageBorderView(context);

		LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);

		this.addView(zoomView, lp);
		this.addView(borderView, lp);
		
		defaultPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, defaultPadding, getResources()
				.getDisplayMetrics());
		// If the metrics lookup throws, dm stays at zero width, so iw becomes 0 and the fallback
		// padding is used.
		DisplayMetrics dm = new DisplayMetrics();
		try {
			WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
			windowManager.getDefaultDisplay().getMetrics(dm);
		} catch (Exception e) {
			e.printStackTrace();
		}
		int width = dm.widthPixels;
		// For example, a 1080 pixel wide screen gives a padding of 270.
		int iw = width / 4;
		if (iw <= 0) {
			iw = defaultPadding;
		}
		zoomView.setHorizontalPadding(iw);
		borderView.setHorizontalPadding(iw);
    }

	public int getImageDrawWidth() {
		return zoomView.getWidth();
	}

	public int getImageDrawHeight() {
		return zoomView.getHeight();
	}

	public void setHorizontalPadding(int horizontalPadding) {
		// Both children must get the same value, or the hole and the zoom view's padding will no
		// longer line up.
		this.defaultPadding = horizontalPadding;
		zoomView.setHorizontalPadding(horizontalPadding);
		borderView.setHorizontalPadding(horizontalPadding);
	}

	public Bitmap getClipBitmap() {
		return zoomView.getClipBitmap();
    }

	public void setImageDrawable(Bitmap bitmap) {
		zoomView.setImageBitmap(bitmap);
    }

}
