/*
 * Runnable that inserts or updates one collected-article bean through the collection screen's DAO,
 * on whatever thread runs it.
 */
package com.qualatec.cloudcampus.module.news;

import com.qualatec.cloudcampus.module.news.bean.NewsCollectBean;

class SaveCollectRunnable implements Runnable {
    private final NewsCollectActivity activity;
    private final NewsCollectBean bean;

    SaveCollectRunnable(final NewsCollectActivity activity, final NewsCollectBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void run() {
        activity.newsDao.createOrUpdate(bean);
    }
}
