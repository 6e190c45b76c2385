/*
 * UrlImageView that swaps in the avatar display options and clips its drawing to a circle.
 */
package com.qualatec.cloudcampus.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.qualatec.cloudcampus.manger.ImageLoaderHelper;

/**
 * A {@link UrlImageView} drawn as a circle (an avatar); {@link #setUrl} loads with the avatar
 * options.
 */
public class CircleUrlImageView extends UrlImageView {
    /**
     * Reused across draws and reset each time, so no new Path is made per frame.
     */
    private final Path clip = new Path();

    public CircleUrlImageView(Context context) {
        super(context);
    }

    public CircleUrlImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleUrlImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    DisplayImageOptions defaultOptions() {
        return ImageLoaderHelper.avatarOptions();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        clip.reset();
        // The circle is centred in the view with a radius of half the shorter side; a 100 x 80
        // view gives radius 40, so the wider sides are cut off.
        clip.addCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(clip);
        // The image is drawn by the parent class inside the clip, and restore removes the clip for
        // anything drawn afterwards.
        super.onDraw(canvas);
        canvas.restore();
    }
}
