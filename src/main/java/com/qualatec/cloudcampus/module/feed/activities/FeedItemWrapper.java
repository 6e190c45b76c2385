/*
 * Holder that pairs a FeedBean with a hasMore flag. The one-argument constructor sets hasMore to
 * true; the empty one leaves null and false.
 */
package com.qualatec.cloudcampus.module.feed.activities;

import com.qualatec.cloudcampus.module.feed.bean.FeedBean;

public class FeedItemWrapper {
    /**
     * 封装数据
     */
    public FeedBean feed;

    public boolean hasMore;

    public FeedItemWrapper() {
    }

    public FeedItemWrapper(FeedBean feedBean) {
        hasMore = true;
        this.feed = feedBean;
    }
}
