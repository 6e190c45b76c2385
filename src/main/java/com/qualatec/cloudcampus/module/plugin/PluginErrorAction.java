/*
 * Error step for the plugin request: it logs the throwable's message under the fragment's tag and
 * ends the list's pull-to-refresh state after a failed load.
 */
package com.qualatec.cloudcampus.module.plugin;

import com.qualatec.appframework.log.AppLogger;

import rx.functions.Action1;

class PluginErrorAction implements Action1<Throwable> {
    final MainPluginFragment fragment;

    PluginErrorAction(MainPluginFragment mainPluginFragment) {
        this.fragment = mainPluginFragment;
    }

    @Override
    public void call(Throwable throwable) {
        showLoadError(throwable);
    }

    public void showLoadError(Throwable throwable) {
        AppLogger.error(MainPluginFragment.TAG, "get plugin error:" + throwable.getMessage());
        fragment.listview.stopRefresh();
    }
}
