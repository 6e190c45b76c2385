/*
 * Keeps two rectangles in view coordinates: imageRect, where the fitted bitmap is drawn, and
 * window, the crop area inside it. layoutImage rebuilds both whenever the bitmap or the view size
 * changes, so a new image, a rotation or a resize resets the window. Touches change only window,
 * clamped to imageRect. getCroppedImage maps window back into bitmap pixels through the ratio
 * between the bitmap and imageRect.
 */
package com.qualatec.cloudcampus.view.cropper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;

/**
 * Shows an image fitted into the view with a crop window over it. Dragging inside the window
 * moves it; dragging near a corner resizes it. The window never leaves the image.
 * {@link #getCroppedImage(int, int)} returns the part of the image inside the window.
 */
public class CropImageView extends View {
    /** The shape outlined for the crop window. */
    public enum CropShape {
        RECTANGLE, OVAL
    }

    /** Decoded images are reduced until both sides are at most this. */
    private static final int MAX_DECODE_SIZE = 2048;

    private final Paint overlayPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF imageRect = new RectF();
    private final RectF window = new RectF();
    /**
     * Corner hit distance, 24 dp in pixels; twice this is the smallest window side.
     */
    private final float touchSlop;
    private Bitmap bitmap;
    private CropShape cropShape = CropShape.RECTANGLE;
    /** -1 moves the window; 0 to 3 drag the corner left-top, right-top, right-bottom, left-bottom. */
    private int dragCorner = -1;
    private boolean dragging;
    private float lastX;
    private float lastY;

    public CropImageView(Context context) {
        this(context, null);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics());
        overlayPaint.setColor(Color.parseColor("#99000000"));
        borderPaint.setColor(Color.WHITE);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()));
    }

    /** Loads the image at uri (reduced when large); an unreadable image leaves the view empty. */
    public void setImageUri(Uri uri) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the size, so no pixels are allocated for a huge image.
        options.inJustDecodeBounds = true;
        decode(uri, options);
        options.inSampleSize = 1;
        // Doubles the sample until both sides fit; for example, 5000x3000 needs a sample of 4,
        // giving 1250x750. If the first pass fails the loop does not run and the second decode
        // yields null, leaving the view empty.
        while (options.outWidth / options.inSampleSize > MAX_DECODE_SIZE
                || options.outHeight / options.inSampleSize > MAX_DECODE_SIZE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        setBitmap(decode(uri, options));
    }

    private Bitmap decode(Uri uri, BitmapFactory.Options options) {
        InputStream in = null;
        try {
            in = getContext().getContentResolver().openInputStream(uri);
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException | SecurityException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                    // nothing left to release
                }
            }
        }
    }

    private void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        layoutImage();
        invalidate();
    }

    public void setCropShape(CropShape cropShape) {
        this.cropShape = cropShape;
        invalidate();
    }

    /** Turns the image clockwise by degrees; the crop window starts again. */
    public void rotateImage(int degrees) {
        if (bitmap == null) {
            return;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // Uses filtered rotation. For 90 or 270 degrees the new bitmap's width and height swap,
        // and setBitmap rebuilds imageRect to match.
        setBitmap(Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true));
    }

    /**
     * The image inside the crop window, reduced (keeping its proportions) to fit within
     * maxWidth by maxHeight; null without an image.
     */
    public Bitmap getCroppedImage(int maxWidth, int maxHeight) {
        // An empty imageRect means there has been no layout yet, and it would make the scale below
        // divide by zero.
        if (bitmap == null || imageRect.width() <= 0) {
            return null;
        }
        // One ratio serves both axes because layoutImage keeps the image's proportions. For
        // example, a 2000-wide bitmap shown 1000 wide gives 2, so a window 100 px in from the
        // image's left starts at bitmap x 200.
        float scale = bitmap.getWidth() / imageRect.width();
        int left = clamp((int) ((window.left - imageRect.left) * scale), bitmap.getWidth() - 1);
        int top = clamp((int) ((window.top - imageRect.top) * scale), bitmap.getHeight() - 1);
        // Width and height are cut to what remains of the bitmap past left and top, and kept at
        // least 1 so createBitmap gets a valid size.
        int width = Math.max(1, Math.min((int) (window.width() * scale), bitmap.getWidth() - left));
        int height = Math.max(1, Math.min((int) (window.height() * scale), bitmap.getHeight() - top));
        Bitmap cropped = Bitmap.createBitmap(bitmap, left, top, width, height);
        // Only reduces, never enlarges; for example, a 1600x1200 crop within 800x800 gives
        // min(0.5, 0.67) = 0.5 and 800x600.
        float reduce = Math.min(1f, Math.min(maxWidth / (float) width, maxHeight / (float) height));
        if (reduce < 1f) {
            cropped = Bitmap.createScaledBitmap(cropped, Math.max(1, (int) (width * reduce)),
                    Math.max(1, (int) (height * reduce)), true);
        }
        return cropped;
    }

    private static int clamp(int value, int max) {
        return Math.max(0, Math.min(max, value));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A new view size refits the image and so resets the crop window.
        layoutImage();
    }

    /** Fits the image into the view and sets the window to the middle 80% of it. */
    private void layoutImage() {
        if (bitmap == null || getWidth() == 0 || getHeight() == 0) {
            imageRect.setEmpty();
            window.setEmpty();
            return;
        }
        // Example: a 2000x1000 bitmap in a 1000x1000 view gives scale 0.5 and imageRect (0, 250,
        // 1000, 750). After the 10% inset, window is (100, 300, 900, 700).
        float scale = Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight());
        float w = bitmap.getWidth() * scale;
        float h = bitmap.getHeight() * scale;
        imageRect.set((getWidth() - w) / 2, (getHeight() - h) / 2, (getWidth() + w) / 2, (getHeight() + h) / 2);
        window.set(imageRect);
        window.inset(w * 0.1f, h * 0.1f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        canvas.drawBitmap(bitmap, null, imageRect, null);
        // Shade the image around the window, then outline the window.
        canvas.drawRect(imageRect.left, imageRect.top, imageRect.right, window.top, overlayPaint);
        canvas.drawRect(imageRect.left, window.bottom, imageRect.right, imageRect.bottom, overlayPaint);
        // The side bands cover only the window's height, since the full-width top and bottom bands
        // already shade the corners.
        canvas.drawRect(imageRect.left, window.top, window.left, window.bottom, overlayPaint);
        canvas.drawRect(window.right, window.top, imageRect.right, window.bottom, overlayPaint);
        if (cropShape == CropShape.OVAL) {
            canvas.drawOval(window, borderPaint);
        } else {
            canvas.drawRect(window, borderPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        float x = event.getX();
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Corners are tested before the inside, so a press just outside the window near a
                // corner still resizes it.
                dragCorner = cornerAt(x, y);
                dragging = dragCorner >= 0 || window.contains(x, y);
                lastX = x;
                lastY = y;
                // Returning false for a press outside the window leaves the gesture to the parent.
                return dragging;
            case MotionEvent.ACTION_MOVE:
                if (dragging) {
                    drag(x - lastX, y - lastY);
                    lastX = x;
                    lastY = y;
                    invalidate();
                }
                return dragging;
            default:
                // Any other action, including up, cancel or a second finger, ends the drag.
                dragging = false;
                return true;
        }
    }

    private int cornerAt(float x, float y) {
        // The order matches dragCorner's numbering; each corner's hit area is a square reaching
        // touchSlop from it on each side.
        float[][] corners = {{window.left, window.top}, {window.right, window.top},
                {window.right, window.bottom}, {window.left, window.bottom}};
        for (int i = 0; i < corners.length; i++) {
            if (Math.abs(x - corners[i][0]) < touchSlop && Math.abs(y - corners[i][1]) < touchSlop) {
                return i;
            }
        }
        return -1;
    }

    private void drag(float dx, float dy) {
        float min = touchSlop * 2;
        if (dragCorner < 0) {
            // Move deltas are clamped so the window stops at the image edges; for example, window
            // left 100, image left 0 and dx -150 give dx -100.
            dx = Math.max(imageRect.left - window.left, Math.min(imageRect.right - window.right, dx));
            dy = Math.max(imageRect.top - window.top, Math.min(imageRect.bottom - window.bottom, dy));
            window.offset(dx, dy);
            return;
        }
        // Corners 0 and 3 move the left edge and the others move the right. Each edge stays inside
        // imageRect and at least min away from the opposite edge.
        if (dragCorner == 0 || dragCorner == 3) {
            window.left = Math.max(imageRect.left, Math.min(window.right - min, window.left + dx));
        } else {
            window.right = Math.min(imageRect.right, Math.max(window.left + min, window.right + dx));
        }
        if (dragCorner == 0 || dragCorner == 1) {
            window.top = Math.max(imageRect.top, Math.min(window.bottom - min, window.top + dy));
        } else {
            window.bottom = Math.min(imageRect.bottom, Math.max(window.top + min, window.bottom + dy));
        }
    }
}
