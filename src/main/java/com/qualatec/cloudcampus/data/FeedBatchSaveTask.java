/*
 * Saves feeds with createOrUpdate inside the feed Dao's callBatchTasks, as started by
 * CampusDataStore.saveFeeds.
 */
package com.qualatec.cloudcampus.data;

import com.qualatec.cloudcampus.module.feed.bean.FeedBean;

import java.util.List;
import java.util.concurrent.Callable;

class FeedBatchSaveTask implements Callable<Void> {
    final CampusDataStore owner;
    final List<FeedBean> feeds;

    FeedBatchSaveTask(CampusDataStore owner, List<FeedBean> feeds) {
        this.owner = owner;
        this.feeds = feeds;
    }


    @Override
    public Void call() throws Exception {
        return createFeeds();
    }

    /**
     * Looks the feed Dao up again for each feed instead of holding one; feeds are written in list
     * order and an exception ends the loop.
     */
    public Void createFeeds() throws Exception {
        for (FeedBean feed : feeds) {
            DatabaseHelper.getHelper().getFeedDao().createOrUpdate(feed);
        }
        return null;
    }
}
