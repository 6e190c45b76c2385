/*
 * List adapter for the home screen's top-news rows. It has no binding logic of its own and passes
 * each NewsTopBean with its row holder to NewsHomeFragment.bindNewsItem, so row layout changes
 * belong there.
 */
package com.qualatec.cloudcampus.module.news.fragment;

import android.content.Context;

import com.qualatec.cloudcampus.module.news.bean.NewsTopBean;
import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;
import com.qualatec.cloudcampus.view.adapter.ViewHolder;

import java.util.List;

class NewsTopAdapter extends SingleLayoutListAdapter<NewsTopBean> {

    final NewsHomeFragment fragment;

    NewsTopAdapter(NewsHomeFragment fragment, Context context, int layoutId, List<NewsTopBean> datas) {
        super(context, layoutId, datas);
        this.fragment = fragment;
    }

    @Override
    protected void convert(ViewHolder holder, NewsTopBean newsTopBean) {
        fragment.bindNewsItem(holder, newsTopBean);
    }
}
