/*
 * Delivers a plugin list to the fragment: it logs, stops the list's refresh state, then hands the
 * list to the fragment's updatePlugins.
 */
package com.qualatec.cloudcampus.module.plugin;

import com.qualatec.appframework.log.AppLogger;

import java.util.List;

import rx.functions.Action1;

class PluginUpdateAction implements Action1<List<MainPluginBean>> {
    final MainPluginFragment fragment;

    PluginUpdateAction(MainPluginFragment mainPluginFragment) {
        this.fragment = mainPluginFragment;
    }

    @Override
    public void call(List<MainPluginBean> mainPluginBeen) {
        updatePlugins(mainPluginBeen);
    }

    public void updatePlugins(List<MainPluginBean> mainPluginBeen) {
        AppLogger.info(MainPluginFragment.TAG, "then update plugin");
        // On success the refresh state ends here, just as PluginErrorAction ends it on failure.
        fragment.listview.stopRefresh();
        fragment.updatePlugins(mainPluginBeen);
    }
}
