/*
 * Runnable that inserts or updates one NewsBean through the home screen's DAO; saveNewsAsync runs
 * it on a new thread.
 */
package com.qualatec.cloudcampus.module.news;

import com.qualatec.cloudcampus.module.news.bean.NewsBean;

class SaveNewsRunnable implements Runnable {
    private final NewsHomeActivity activity;
    private final NewsBean bean;

    SaveNewsRunnable(final NewsHomeActivity activity, final NewsBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void run() {
        activity.newsDao.createOrUpdate(bean);
    }
}
