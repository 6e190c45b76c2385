/*
 * Click handler for a profile plugin row. It keeps the fragment and plugin given at creation, and
 * on a tap IntentLauncher opens that plugin from the fragment's current activity.
 */
package com.qualatec.cloudcampus.ui.me;

import android.view.View;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.ui.IntentLauncher;
import com.qualatec.thrift.plugin.Plugin;

/**
 * Opens a profile plugin's page.
 */
class ProfilePluginClickListener implements View.OnClickListener {
    final UserMainFragment fragment;
    final Plugin plugin;

    ProfilePluginClickListener(UserMainFragment fragment, Plugin plugin) {
        this.fragment = fragment;
        this.plugin = plugin;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onClick(View v) {
        // getActivity() is read at tap time, so it is null if the fragment has been detached.
        IntentLauncher.openPlugin(fragment.getActivity(), plugin);
    }
}
