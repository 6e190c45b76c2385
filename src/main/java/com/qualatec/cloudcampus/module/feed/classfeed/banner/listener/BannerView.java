/*
 * A layout that inflates a banner pager with a page indicator and auto-scroll controls. It swaps
 * in a new adapter whenever banner data is set. The view's setup must finish before any public
 * method is used, because the methods dereference pager and bannerLayout. Clicks on banners are
 * forwarded through the adapter to a BannerClickListener.
 */
package com.qualatec.cloudcampus.module.feed.classfeed.banner.listener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.module.feed.classfeed.banner.adapter.BannerPagerAdapter;
import com.qualatec.cloudcampus.module.feed.classfeed.banner.bean.BannerBean;
import com.qualatec.cloudcampus.view.HeadViewPager;
import com.qualatec.cloudcampus.view.indicator.PageIndicator;

import java.util.ArrayList;
import java.util.List;

public class BannerView extends LinearLayout {

    HeadViewPager pager;
    RelativeLayout bannerLayout;
    BannerPagerAdapter adapter;

    public BannerView(Context context) {
        super(context);
        init(context);
    }

    public BannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * Order matters here. bannerLayout must be found before setupPlaceholder, and pager must be
     * assigned before setData, which calls pager.setAdapter. The indicator is bound last, so the
     * pager already has an adapter when it attaches.
     */
    private void init(Context context) {
        View view = View.inflate(context, R.layout.layout_banner_view, null);
        addView(view);

        bannerLayout = (RelativeLayout)findViewById(R.id.banner_layout);
        setupPlaceholder();

        pager = (HeadViewPager)findViewById(R.id.banner_pager);
        pager.setOffscreenPageLimit(0);
        // Starts with an empty list, so the pager and indicator always have an adapter even before
        // real data arrives.
        setData(new ArrayList<BannerBean>());

        PageIndicator indicator = (PageIndicator)findViewById(R.id.banner_indicator);
        indicator.setViewPager(pager);
    }

    public void setupPlaceholder(){

    }

    /**
     * Each call builds a new adapter rather than updating the old one. The listener it receives is
     * whatever clickListener holds at this moment.
     */
    public void setData(List<BannerBean> data){
        adapter = null;
        adapter = new BannerPagerAdapter(data);
        pager.setAdapter(adapter);
        // The current listener is copied into the adapter, so setBannerClickListener only affects
        // adapters created by later setData calls.
        adapter.setListener(clickListener);
        adapter.notifyDataSetChanged();
    }

    public void show(){
        bannerLayout.setVisibility(VISIBLE);
    }

    public void startAutoScroll(){
        pager.startAutoScroll();
    }

    public void stopAutoScroll(){
        pager.stopAutoScroll();
    }

    public void setCurrentItem(int currentItem){
        pager.setCurrentItem(currentItem);
    }

    /**
     * Must be called before setData for clicks on the banners then shown to reach this listener.
     */
    public void setBannerClickListener(BannerClickListener listener){
        this.clickListener = listener;
    }

    BannerClickListener clickListener;
    public interface BannerClickListener{
        void onBannerClick(String url);
    }

}
