/*
 * Success end of BaseActivity's config chain: calls onConfigLoaded only for a non-null value.
 * ConfigLoadCallback emits such a value after a fetch, while ConfigFilterSubscribe emits null when
 * nothing was fetched.
 */
package com.qualatec.cloudcampus.ui.base;

import rx.functions.Action1;

class LoadSuccessAction implements Action1<Object> {
    final BaseActivity activity;

    LoadSuccessAction(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        if (o != null) {
            activity.onConfigLoaded();
        }
    }
}
