/*
 * Lays out thumbnail ImageViews in horizontal rows inside a vertical LinearLayout and loads each
 * one through the shared ImageLoader. setImageUrls copies the list, clears the originals and calls
 * rebuild, so setOriginalImageUrls must be called after it. The thumbnail size depends on the
 * width, so onSizeChanged posts a RebuildRunnable whenever the width changes. Each thumbnail gets
 * a PreviewClickListener holding its index, which calls openPreview to start
 * PhotoPreviewPagerActivity.
 */
package com.qualatec.cloudcampus.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.qualatec.cloudcampus.manger.ImageLoaderHelper;
import com.qualatec.cloudcampus.ui.common.photo.PhotoPreviewPagerActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows image URLs as square thumbnails in rows of three. Tapping one opens the photo preview at
 * that image, with the original-size URLs when they were given, else the thumbnail URLs.
 */
public class ImageGridViewLinearLayout extends LinearLayout {
    /** Thumbnails per row. */
    int columns = 3;
    /** Most thumbnails shown. */
    int maxCount = 9;
    /**
     * Gap in pixels, from 4 dp, between thumbnails in a row and between rows.
     */
    private final int spacing;
    private ArrayList<String> imageUrls = new ArrayList<String>();
    /**
     * Null until it is set after the latest setImageUrls.
     */
    private ArrayList<String> originalImageUrls;

    public ImageGridViewLinearLayout(Context context) {
        this(context, null);
    }

    public ImageGridViewLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        spacing = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4,
                getResources().getDisplayMetrics());
    }

    public void setImageUrls(List<String> urls) {
        // Copied, so later changes to the caller's list cannot shift the indices the click
        // listeners hold.
        imageUrls = urls == null ? new ArrayList<String>() : new ArrayList<String>(urls);
        // Originals belong to the previous URLs (a reused row), so they are dropped.
        originalImageUrls = null;
        rebuild();
    }

    /** The full-size URLs the preview opens, in the same order as the thumbnails. */
    public void setOriginalImageUrls(List<String> urls) {
        originalImageUrls = urls == null ? null : new ArrayList<String>(urls);
    }

    /** Adds one thumbnail per URL, sized to the current width. */
    final void rebuild() {
        removeAllViews();
        // Twelve URLs give nine thumbnails, but the preview still gets all twelve.
        int count = Math.min(imageUrls.size(), maxCount);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        // An inner width of 316 px with 8 px spacing gives (316 - 16) / 3 = 100 px squares. Before
        // layout the width is 0, and the thumbnails share the row by weight instead.
        int size = width > 0 ? (width - spacing * (columns - 1)) / columns : 0;
        LinearLayout row = null;
        for (int i = 0; i < count; i++) {
            // Rows start at indices 0, 3 and 6, so row is always set before its first use.
            if (i % columns == 0) {
                row = new LinearLayout(getContext());
                row.setOrientation(HORIZONTAL);
                LayoutParams rowParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                rowParams.topMargin = i == 0 ? 0 : spacing;
                addView(row, rowParams);
            }
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            image.setOnClickListener(new PreviewClickListener(this, i));
            LayoutParams params = size > 0 ? new LayoutParams(size, size) : new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1);
            params.leftMargin = i % columns == 0 ? 0 : spacing;
            row.addView(image, params);
            ImageLoader.getInstance().displayImage(imageUrls.get(i), image, ImageLoaderHelper.defaultOptions());
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Thumbnail sizes follow the width, which is known only after layout.
        if (w != oldw) {
            // Only a width change rebuilds, so height changes caused by the new rows cannot loop.
            // Posting runs the rebuild after the current layout pass.
            post(new RebuildRunnable(this));
        }
    }

    /** Opens the preview of all images at index. */
    final void openPreview(int index) {
        // The originals are used only when their count matches, so index points at the same image
        // in either list.
        ArrayList<String> urls = originalImageUrls != null && originalImageUrls.size() == imageUrls.size()
                ? originalImageUrls : imageUrls;
        Intent intent = new Intent(getContext(), PhotoPreviewPagerActivity.class);
        intent.putStringArrayListExtra(PhotoPreviewPagerActivity.PAGE_IMAGES_EXTRA, urls);
        intent.putExtra(PhotoPreviewPagerActivity.PAGE_INDICATOR_EXTRA, index);
        // Starting an activity from a context that is not an Activity needs a new task.
        if (!(getContext() instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        getContext().startActivity(intent);
    }
}
