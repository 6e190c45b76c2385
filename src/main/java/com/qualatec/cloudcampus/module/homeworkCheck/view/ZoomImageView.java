package com.qualatec.cloudcampus.module.homeworkCheck.view;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * The zoomable paper image: loaded from a URL, turned by a multiple of 90 degrees and fitted into
 * the view from its top left corner. imageWidth and imageHeight are the size it is shown at, scale
 * 1, which the check marks are placed by.
 */
public class ZoomImageView extends MatrixImageView {

    float imageWidth;
    float imageHeight;
    private int rotation;

    public ZoomImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Loads the image turned by rotation degrees; the listener hears when it is shown. */
    public void loadImage(String url, int rotation, ImageLoadingListener listener) {
        this.rotation = rotation;
        ImageLoader.getInstance().displayImage(url, this, listener);
    }

    /**
     * A copy, so a caller that changes it leaves the drawing alone.
     */
    @Override
    public Matrix getImageMatrix() {
        return new Matrix(super.getImageMatrix());
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        fitImage();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only a new size refits; other layout passes keep the zoom.
        if (changed) {
            fitImage();
        }
    }

    private void fitImage() {
        Drawable drawable = getDrawable();
        if (drawable == null || getWidth() == 0 || getHeight() == 0) {
            return;
        }
        // Bounds of the turned image, so that a quarter turn swaps width and height.
        Matrix matrix = new Matrix();
        matrix.setRotate(rotation);
        float[] corners = {0, 0, drawable.getIntrinsicWidth(), 0, 0, drawable.getIntrinsicHeight(),
                drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight()};
        matrix.mapPoints(corners);
        float minX = Math.min(Math.min(corners[0], corners[2]), Math.min(corners[4], corners[6]));
        float minY = Math.min(Math.min(corners[1], corners[3]), Math.min(corners[5], corners[7]));
        float width = Math.max(Math.max(corners[0], corners[2]), Math.max(corners[4], corners[6]))
                - minX;
        float height = Math.max(Math.max(corners[1], corners[3]), Math.max(corners[5], corners[7]))
                - minY;
        float fit = Math.min(getWidth() / width, getHeight() / height);
        matrix.postTranslate(-minX, -minY);
        matrix.postScale(fit, fit);
        imageWidth = width * fit;
        imageHeight = height * fit;
        setBaseMatrix(matrix);
    }
}
