/*
 * A bridge callback that ignores whatever the JS side returns, for calls whose reply is not
 * needed.
 */
package com.qualatec.cloudcampus.module.news;

import com.qualatec.cloudcampus.jsbridge.BridgeCallback;

/**
 * 空的JS回调。
 */
class EmptyJsCallback implements BridgeCallback {
    final NewsDetailsActivity activity;

    EmptyJsCallback(NewsDetailsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onResponse(String s) {

    }
}
