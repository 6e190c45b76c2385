/*
 * Runnable that handlePushType posts 500 ms after a push arrives, opening the matched plugin item
 * with the activity as its context.
 */
package com.qualatec.cloudcampus.ui;

import com.qualatec.cloudcampus.module.plugin.shortcut.PluginItem;

class PluginLaunchTask implements Runnable {
    final MainActivity activity;
    final PluginItem launcher;

    PluginLaunchTask(MainActivity activity, PluginItem launcher) {
        this.activity = activity;
        this.launcher = launcher;
    }

    @Override
    public void run() {
        launcher.open(activity);
    }
}
