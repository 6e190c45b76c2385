/*
 * Converts a plugin-list response into MainPluginBean objects as an RxJava mapping step, leaving
 * the per-plugin conversion to MainPluginBean.fromPlugins.
 */
package com.qualatec.cloudcampus.module.plugin;

import com.google.common.collect.Lists;
import com.qualatec.appframework.util.StringUtils;
import com.qualatec.appframework.log.AppLogger;
import com.qualatec.thrift.plugin.GetMainPluginListRsp;
import com.qualatec.thrift.plugin.Plugin;

import java.util.List;

import rx.functions.Func1;

class PluginListMapper implements Func1<GetMainPluginListRsp, List<MainPluginBean>> {
    final MainPluginFragment fragment;

    PluginListMapper(MainPluginFragment mainPluginFragment) {
        this.fragment = mainPluginFragment;
    }

    @Override
    public List<MainPluginBean> call(GetMainPluginListRsp getMainPluginListRsp) {
        return toPluginBeans(getMainPluginListRsp);
    }

    public List<MainPluginBean> toPluginBeans(GetMainPluginListRsp pluginRsp) {
        // Starts from an empty list, so a response with no plugins yields an empty list rather
        // than null, and nothing is logged.
        List<MainPluginBean> beans = Lists.newArrayList();
        List<Plugin> rawPlugins = pluginRsp.getPluginList();
        if (StringUtils.isNotEmpty(rawPlugins)) {
            beans = MainPluginBean.fromPlugins(rawPlugins);
            AppLogger.info(MainPluginFragment.TAG, "request plugin success");
        }
        return beans;
    }
}
