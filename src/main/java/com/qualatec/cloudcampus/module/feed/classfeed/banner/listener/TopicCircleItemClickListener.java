/*
 * Turns a tap on a grid cell into a TopicCircleClickListener callback. It looks up the tapped
 * circle in the owning view's item list and passes on that circle's plugin.
 */
package com.qualatec.cloudcampus.module.feed.classfeed.banner.listener;

import android.view.View;
import android.widget.AdapterView;

import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.module.feed.classfeed.banner.bean.TopicCircleBean;

class TopicCircleItemClickListener implements AdapterView.OnItemClickListener{

    final TopicCircleView view;

    TopicCircleItemClickListener(TopicCircleView view) {
        this.view = view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // position indexes the same items list the adapter displays, so the two stay in step as
        // long as that list is only changed in place.
        TopicCircleBean circle = view.items.get(position);
        // A tap is ignored if the item fails StringUtils.isNotEmpty or if no listener has been
        // registered.
        if(StringUtils.isNotEmpty(circle) && view.clickListener != null){
            view.clickListener.onTopicCircleClick(circle.topicPlugin);
        }
    }
}
