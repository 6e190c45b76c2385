/*
 * Last step of the profile plugin load. Each emitted list is kept in the fragment's plugins field
 * and then drawn, so the field always matches the last list passed to refreshProfilePlugins.
 */
package com.qualatec.cloudcampus.ui.me;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.thrift.plugin.Plugin;

import java.util.ArrayList;

import rx.functions.Action1;

/**
 * Shows each loaded profile plugin list (cached, then from the server) in the profile tab.
 */
class ProfilePluginUpdateAction implements Action1<ArrayList<Plugin>> {
    final UserMainFragment fragment;

    ProfilePluginUpdateAction(UserMainFragment fragment) {
        this.fragment = fragment;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void call(ArrayList<Plugin> plugins) {
        // Assigned before the refresh, so the field already holds the new list while the tab
        // redraws.
        fragment.plugins = plugins;
        fragment.refreshProfilePlugins(plugins);
    }
}
