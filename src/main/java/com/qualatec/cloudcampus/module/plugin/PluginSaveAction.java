/*
 * Persists a fetched plugin list through CampusDataStore as an RxJava side-effect step and logs
 * the save.
 */
package com.qualatec.cloudcampus.module.plugin;

import com.qualatec.appframework.util.StringUtils;
import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.data.CampusDataStore;

import java.util.List;

import rx.functions.Action1;

class PluginSaveAction implements Action1<List<MainPluginBean>> {
    final MainPluginFragment fragment;

    PluginSaveAction(MainPluginFragment mainPluginFragment) {
        this.fragment = mainPluginFragment;
    }

    @Override
    public void call(List<MainPluginBean> mainPluginBeen) {
        savePlugins(mainPluginBeen);
    }

    public void savePlugins(List<MainPluginBean> plugins) {
        // Lists that StringUtils.isNotEmpty rejects are never passed to the data store at all.
        if (StringUtils.isNotEmpty(plugins)) {
            CampusDataStore.getInstance().savePlugins(plugins);
            AppLogger.info(MainPluginFragment.TAG, "save plugin success");
        }
    }
}
