/*
 * Handles a tap on one banner page. When the banner has a non-empty jump URL and the adapter has a
 * click listener set, it passes that URL to the listener and then sends a banner-click report
 * event.
 */
package com.qualatec.cloudcampus.module.feed.classfeed.banner.adapter;

import android.view.View;

import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.module.report.ReportEvent;
import com.qualatec.thrift.cloudcampus.Banner;

class BannerClickListener implements View.OnClickListener {
    final BannerPagerAdapter adapter;
    final Banner banner;

    BannerClickListener(BannerPagerAdapter adapter, Banner banner) {
        this.adapter = adapter;
        this.banner = banner;
    }

    @Override
    public void onClick(View v) {
        if (StringUtils.isNotEmpty(banner.getJumpUrl()) && adapter.listener != null) {
            adapter.listener.onBannerClick(banner.getJumpUrl());
            ReportEvent.CLASS_AMUSEMENT_BANNER.sendEvent();
        }
    }
}
