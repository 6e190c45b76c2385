/*
 * List adapter for the full topic list. Each row shows the topic plugin's title, icon and latest
 * count time and content, hides both red-dot markers, and sends taps through
 * TopicItemClickListener, which routes to the topic's jump URL.
 */
package com.qualatec.cloudcampus.module.feed.activities;

import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.appframework.util.AppUserConfig;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.manger.ImageLoaderHelper;
import com.qualatec.cloudcampus.module.feed.classfeed.banner.bean.TopicCircleBean;
import com.qualatec.cloudcampus.view.CircleUrlImageView;
import com.qualatec.cloudcampus.view.adapter.BaseListAdapter;
import com.qualatec.cloudcampus.view.adapter.ViewHolder;

import java.util.List;

class TopicAllAdapter extends BaseListAdapter<TopicCircleBean> {
    final TopicAllActivity activity;

    TopicAllAdapter(TopicAllActivity activity,Context context, int homeSmallItem, List list) {
        super(context,homeSmallItem,list);
        this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder holder, final TopicCircleBean topicBean) {
        // Rows without plugin data skip all text and icon binding; only the red dots and the click
        // listener are set for them.
        if (topicBean.topicPlugin != null) {
            // The count's time and content are set only when a count exists, so a plugin without
            // one still gets its title and icon.
            if (topicBean.topicPlugin.getCount() != null) {
                holder.setText(R.id.homepage_righttextview_time, AppUserConfig.formatTime(topicBean.topicPlugin.getCount().time));
                holder.setText(R.id.homepage_bottomtextview_notice, topicBean.topicPlugin.getCount().content);
            }
            // The icon loads only for a non-empty URL, through the shared ImageLoader with the
            // common loading options.
            if (StringUtils.isNotEmpty(topicBean.topicPlugin.iconUrl)) {
                ImageLoader.getInstance().displayImage(topicBean.topicPlugin.iconUrl, (CircleUrlImageView) holder.getView(R.id.homepage_lvitem_icon), ImageLoaderHelper
                        .loadingOptions());
            }
            holder.setText(R.id.homepage_topleft_textview, topicBean.topicPlugin.title);
        }
        holder.setVisible(R.id.homepage_redot,false);
        holder.setVisible(R.id.image_redot, false);
        // A new listener is attached on every bind, so a recycled row always opens the topic it
        // currently shows.
        holder.getConvertView().setOnClickListener(new TopicItemClickListener(this,topicBean));
    }
}
