/*
 * Builds one full-size UrlTouchImageView per entry of dataList when the pager asks for it, and
 * removes the page when the pager drops it. The page view is its own key object, and
 * isViewFromObject checks it by identity. createPage is the one hook subclasses override to change
 * the page type.
 */
package com.qualatec.cloudcampus.view.gallery.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.qualatec.cloudcampus.view.gallery.touchview.UrlTouchImageView;

import java.util.List;

/**
 * Pages of zoomable images, one per URL in dataList.
 */
public class UrlPagerAdapter extends PagerAdapter {
    protected final Context context;
    protected final List<String> dataList;

    public UrlPagerAdapter(Context context, List<String> dataList) {
        this.context = context;
        this.dataList = dataList;
    }

    @Override
    public int getCount() {
        // A null list counts as an empty pager. A non-null list is read live, so its size is taken
        // again on each call.
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        UrlTouchImageView page = createPage();
        page.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The page is put in the container before setUrl starts loading into it.
        container.addView(page, 0);
        page.setUrl(dataList.get(position));
        return page;
    }

    /** A new, empty page. */
    UrlTouchImageView createPage() {
        return new UrlTouchImageView(context);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // object is the page that instantiateItem returned, so removing that view frees its
        // position.
        container.removeView((View) object);
    }
}
