/*
 * Opens the detail of the feed a message refers to when its row is tapped, using request code 11.
 * The id sent is the origin feed's id; the bean's own feedId is only logged.
 */
package com.qualatec.cloudcampus.module.feed.classfeed;

import android.content.Intent;
import android.view.View;

import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.module.feed.bean.MiniFeedBean;

class MiniFeedClickListener implements View.OnClickListener {
    final MiniFeedAdapter adapter;
    final MiniFeedBean bean;

    MiniFeedClickListener(MiniFeedAdapter adapter, MiniFeedBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.activity, FeedDetailActivity.class);
        AppLogger.debug(MiniFeedAdapter.TAG, "onClick:" + bean.feedId);
        intent.putExtra("feedId", bean.miniFeed.origin.feedId);
        adapter.activity.startActivityForResult(intent, 11);
    }
}
