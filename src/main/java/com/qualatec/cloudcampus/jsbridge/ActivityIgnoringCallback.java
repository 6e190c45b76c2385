/*
 * Bridge callback that discards every response it receives; it only holds the activity passed in.
 */
package com.qualatec.cloudcampus.jsbridge;

class ActivityIgnoringCallback implements BridgeCallback {

    final WebActivity activity;

    ActivityIgnoringCallback(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String responseData) {
        // Do nothing
    }
}
