package com.qualatec.cloudcampus.module.news;

import com.qualatec.cloudcampus.jsbridge.Callback2;

/**
 * 空的JS回调。
 */
class EmptyJsCallback implements Callback2 {
    final NewsDetailsActivity activity;

    EmptyJsCallback(NewsDetailsActivity activity) {
        super();
        this.activity = activity;
    }

    /**
     * Every response is ignored; the stored activity is never read here.
     */
    @Override
    public void onResponse(String s) {

    }
}
