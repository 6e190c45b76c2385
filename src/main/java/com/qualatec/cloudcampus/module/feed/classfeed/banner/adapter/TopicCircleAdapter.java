/*
 * Binds topic-circle items into a single-layout list. For each item, convert shows the plugin
 * title in the title text view and loads the plugin icon URL into the image view with the default
 * image options.
 */
package com.qualatec.cloudcampus.module.feed.classfeed.banner.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.manger.ImageLoaderHelper;
import com.qualatec.cloudcampus.module.feed.classfeed.banner.bean.TopicCircleBean;
import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;
import com.qualatec.cloudcampus.view.adapter.ViewHolder;
import com.qualatec.thrift.plugin.Plugin;

import java.util.List;

public class TopicCircleAdapter extends SingleLayoutListAdapter<TopicCircleBean> {
    public TopicCircleAdapter(Context context, int layoutId) {
        super(context, layoutId);
    }

    /**
     * Same as the other constructor, but starts with the given item list.
     */
    public TopicCircleAdapter(Context context, int layoutId, List<TopicCircleBean> items) {
        super(context, layoutId, items);
    }

    @Override
    protected void convert(ViewHolder viewHolder, TopicCircleBean item) {
        // The item must carry a non-null plugin, because its title field is read directly.
        Plugin plugin = item.topicPlugin;
        viewHolder.setText(R.id.tv_shortcut_placeholder1, plugin.title);

        ImageView imageView = (ImageView) viewHolder.getView(R.id.imgView_shortcut_placeholder1);
        ImageLoader.getInstance().displayImage(plugin.getIconUrl(), imageView, ImageLoaderHelper.defaultOptions());
    }
}
