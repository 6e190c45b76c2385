/*
 * Supplies the banner carousel pages to a ViewPager. Each page is an image view inflated for its
 * position, loaded from the banner's picture URL, and given a BannerClickListener. That listener
 * reads this adapter's listener field at click time, so setListener can be called before or after
 * pages exist. Created views are kept in viewCache by position so destroyItem can find and remove
 * them.
 */
package com.qualatec.cloudcampus.module.feed.classfeed.banner.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.qualatec.appframework.BaseApplication;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.manger.ImageLoaderHelper;
import com.qualatec.cloudcampus.module.feed.classfeed.banner.bean.BannerBean;
import com.qualatec.cloudcampus.module.feed.classfeed.banner.listener.BannerView;
import com.qualatec.thrift.cloudcampus.Banner;

import java.util.ArrayList;
import java.util.List;

public class BannerPagerAdapter extends PagerAdapter {
    private SparseArray<View> viewCache = new SparseArray<View>();
    private List<BannerBean> banners = new ArrayList<>();

    BannerView.BannerClickListener listener;

    public BannerPagerAdapter(List<BannerBean> banners) {
        this.banners = banners;
    }

    @Override
    public int getCount() {
        return banners.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Only a view cached for this position is removed; a position with no cached view is
        // ignored.
        View cached = viewCache.get(position);
        if (cached != null) {
            container.removeView(cached);
            viewCache.remove(position);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = createBannerView(position);
        viewCache.put(position, imageView);
        container.addView(imageView);
        return imageView;
    }

    @NonNull
    private ImageView createBannerView(int position) {
        LayoutInflater inflater = (LayoutInflater) BaseApplication.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The view is inflated without a parent; instantiateItem attaches it with
        // container.addView.
        ImageView imageView = (ImageView) inflater.inflate(R.layout.fragment_class_feed_head_item, null);
        // Wraps the position into the list, so with 4 banners position 5 maps to index 1. getCount
        // equals the list size, so an empty list yields no pages and this division is not reached.
        int index = position % banners.size();
        Banner banner = banners.get(index).banner;
        ImageLoader.getInstance().displayImage(banner.getPicUrl(), imageView, ImageLoaderHelper.bannerOptions());
        imageView.setOnClickListener(new BannerClickListener(this, banner));
        return imageView;
    }

    public void setListener(BannerView.BannerClickListener listener) {
        this.listener = listener;
    }
}
