/*
 * Reuses UrlPagerAdapter's paging and changes only the page type. Each string in dataList goes to
 * a FileTouchImageView, which turns a local path into a file URI before loading it.
 */
package com.qualatec.cloudcampus.view.gallery.adapter;

import android.content.Context;

import com.qualatec.cloudcampus.view.gallery.touchview.FileTouchImageView;
import com.qualatec.cloudcampus.view.gallery.touchview.UrlTouchImageView;

import java.util.List;

/**
 * Pages of zoomable images, one per local file path in dataList.
 */
public class FilePagerAdapter extends UrlPagerAdapter {
    public FilePagerAdapter(Context context, List<String> dataList) {
        super(context, dataList);
    }

    @Override
    UrlTouchImageView createPage() {
        return new FileTouchImageView(context);
    }
}
