/*
 * Bridge callback whose response method ignores its data, so any reply routed here goes nowhere.
 */
package com.qualatec.cloudcampus.jsbridge;

class ActivityNoOpCallback implements BridgeCallback {

    final WebActivity activity;

    ActivityNoOpCallback(WebActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(String responseData) {
        // Do nothing
    }
}
