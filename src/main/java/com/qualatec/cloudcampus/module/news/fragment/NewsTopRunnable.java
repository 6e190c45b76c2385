/*
 * Task that stores one top-news bean through the home fragment's newsDao.createOrUpdate. As a
 * Runnable, it lets the caller choose the thread the write runs on.
 */
package com.qualatec.cloudcampus.module.news.fragment;

import com.qualatec.cloudcampus.module.news.bean.NewsTopBean;

class NewsTopRunnable implements Runnable {

    final NewsHomeFragment fragment;
    final NewsTopBean bean;

    NewsTopRunnable(NewsHomeFragment fragment, NewsTopBean bean) {
        this.fragment = fragment;
        this.bean = bean;
    }

    @Override
    public void run() {
        fragment.newsDao.createOrUpdate(bean);
    }

}
