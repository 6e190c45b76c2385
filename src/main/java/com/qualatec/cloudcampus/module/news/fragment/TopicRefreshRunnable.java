/*
 * Task that refreshes the home fragment's newsDao store. It calls deleteAll first and
 * createOrUpdateAll with the given list second, so the new list is written after the clear.
 */
package com.qualatec.cloudcampus.module.news.fragment;

import java.util.List;

class TopicRefreshRunnable implements Runnable {

    final NewsHomeFragment fragment;
    final List topics;

    TopicRefreshRunnable(NewsHomeFragment fragment, List topics) {
        this.fragment = fragment;
        this.topics = topics;
    }

    @Override
    public void run() {
        fragment.newsDao.deleteAll();
        fragment.newsDao.createOrUpdateAll(topics);
    }

}
