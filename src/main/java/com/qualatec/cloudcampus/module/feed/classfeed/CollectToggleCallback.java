/*
 * Applies a successful collect or uncollect toggle to a feed item. It flips the feed's collected
 * flag, moves its collected count by one, refreshes the collect text, persists the FeedBean and
 * re-enables the view that was disabled before the request. On the first success while hosted in
 * MainActivity, it also opens a one-time helper screen, remembered through a cache key. On failure
 * it only re-enables the view and leaves the feed state as it was.
 */
package com.qualatec.cloudcampus.module.feed.classfeed;

import android.content.Intent;
import android.widget.TextView;

import com.qualatec.appframework.util.CacheUtil;
import com.qualatec.cloudcampus.module.feed.activities.FirstCollectFeedHelperActivity;
import com.qualatec.cloudcampus.module.feed.bean.FeedBean;
import com.qualatec.cloudcampus.module.feed.classfeed.ClassFeedAdapter.OnCommentInputListener;
import com.qualatec.cloudcampus.module.feed.classfeed.ClassFeedAdapter.ViewHolder;
import com.qualatec.cloudcampus.ui.MainActivity;

class CollectToggleCallback implements OnCommentInputListener {

    /**
     * Cache key whose presence alone marks the helper screen as shown; the stored value is never
     * read here.
     */
    public static final String FIRST_COLLECT_FEED_KEY = "first_collect_feed";

    final TextView             textView;
    final ViewHolder           holder;
    final ClassFeedAdapter     adapter;

    CollectToggleCallback(ClassFeedAdapter adapter, ViewHolder holder, TextView textView) {
        this.adapter = adapter;
        this.holder = holder;
        this.textView = textView;
    }

    @Override
    public void onSuccess(Object... data) {
        // The flag is flipped before the count changes, so the branch below reads the new state:
        // an uncollected feed with count 4 becomes collected with count 5.
        holder.feedBean.feed.setIsCollected(!holder.feedBean.feed.isCollected);
        if (holder.feedBean.feed.isCollected) {//如果被收藏，则增加1个收藏
            holder.feedBean.feed.collectedCount = holder.feedBean.feed.collectedCount + 1;
        } else {
            holder.feedBean.feed.collectedCount = holder.feedBean.feed.collectedCount - 1;
        }
        adapter.setCollectText(textView, holder.feedBean.feed.isCollected, holder.feedBean.feed.collectedCount);
        adapter.saveToDatabase(FeedBean.class, holder.feedBean);
        // The view must be re-enabled on both success and failure, or the collect button stays
        // unclickable.
        adapter.enableClick(textView);
        showFirstCollectHelper();
    }

    private void showFirstCollectHelper() {
        // Only contains() is checked, so writing any value suppresses the screen on later
        // collects; a context other than MainActivity never shows the screen and never writes the
        // key.
        if (adapter.context instanceof MainActivity && !CacheUtil.contains(adapter.context, FIRST_COLLECT_FEED_KEY)) {
            CacheUtil.put(adapter.context, FIRST_COLLECT_FEED_KEY, Boolean.valueOf(false)); //写入缓存
            Intent intent = new Intent(adapter.context, FirstCollectFeedHelperActivity.class);
            adapter.context.startActivity(intent);
        }
    }

    @Override
    public void onFailure() {
        adapter.enableClick(textView);
    }
}
