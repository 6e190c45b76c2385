/*
 * RxJava step that logs the thread it runs on, then passes the plugin list to the fragment's
 * buildItems.
 */
package com.qualatec.cloudcampus.module.plugin;

import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.util.SchedulerUtils;

import java.util.List;

import rx.functions.Action1;

class UpdateDatasAction implements Action1<List<MainPluginBean>> {
    final MainPluginFragment fragment;

    UpdateDatasAction(MainPluginFragment mainPluginFragment) {
        this.fragment = mainPluginFragment;
    }

    @Override
    public void call(List<MainPluginBean> mainPluginBeen) {
        refreshDatas(mainPluginBeen);
    }

    public void refreshDatas(List<MainPluginBean> mainPluginBeen) {
        // The thread name shows which scheduler delivered the list before the fragment builds its
        // items from it.
        AppLogger.debug(MainPluginFragment.TAG, "updateDatas subscribe on "
                + SchedulerUtils.getThreadName());
        fragment.buildItems(mainPluginBeen);
    }
}
