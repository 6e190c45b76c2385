/*
 * Completion callback for push-triggered full updates: success clears the "config" push count, and
 * failure leaves it so updateAllIfCounted runs again.
 */
package com.qualatec.cloudcampus.account.config;

import com.qualatec.cloudcampus.module.push.PushCountHelper;

class PushConfigCallback implements ConfigUpdateCallback{

    final ConfigUpdater owner;

    PushConfigCallback(ConfigUpdater owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess() {
        PushCountHelper.clearCount("config");
    }

    @Override
    public void onFailure() {
        // nothing to do
    }
}
