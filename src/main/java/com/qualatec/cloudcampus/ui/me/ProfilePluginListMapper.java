/*
 * Mapping step between a profile plugin answer and the list the tab shows. It always returns a new
 * ArrayList, filled with the answer's plugins, so the structure of the answer's own list is not
 * shared with the tab.
 */
package com.qualatec.cloudcampus.ui.me;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.thrift.plugin.GetUserProfilePluginListRsp;
import com.qualatec.thrift.plugin.Plugin;

import java.util.ArrayList;

import rx.functions.Func1;

/**
 * Takes the plugins out of a profile plugin list answer; an answer without plugins gives an empty
 * list.
 */
class ProfilePluginListMapper implements Func1<GetUserProfilePluginListRsp, ArrayList<Plugin>> {
    final UserMainFragment fragment;

    ProfilePluginListMapper(UserMainFragment fragment) {
        this.fragment = fragment;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public ArrayList<Plugin> call(GetUserProfilePluginListRsp rsp) {
        ArrayList<Plugin> plugins = new ArrayList<>();
        // isSetPluginList guards against an absent list: an answer with no plugin field gives an
        // empty list rather than a failure.
        if (rsp.isSetPluginList()) {
            plugins.addAll(rsp.getPluginList());
        }
        return plugins;
    }
}
