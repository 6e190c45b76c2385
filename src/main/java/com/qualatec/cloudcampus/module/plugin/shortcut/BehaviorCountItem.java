/*
 * Shortcut for behavior statistics that opens the leader view for management roles.
 */
package com.qualatec.cloudcampus.module.plugin.shortcut;

import android.content.Context;
import android.content.Intent;

import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.module.behavior.BehaviorLeaderViewActivity;
import com.qualatec.cloudcampus.module.plugin.HomepageResources;
import com.qualatec.cloudcampus.module.plugin.MainPluginBean;
import com.qualatec.thrift.cloudcampus.UserRole;

public class BehaviorCountItem extends PluginItem {

    public BehaviorCountItem(MainPluginBean pluginBean) {
        super(pluginBean);
        // This key maps to homepageIcons[1], the same icon BehaviorItem gets.
        iconRes = HomepageResources.getHomepageIcon("main.behaviorCount");
    }

    @Override
    public void open(Context context) {

        UserRole role = AccountManager.getInstance().getUserRole();
        // Only the Staff and SchoolManager roles reach BehaviorLeaderViewActivity; for any other
        // role a tap does nothing.
        if (role == UserRole.Staff || role == UserRole.SchoolManager) {
            Intent intent = new Intent();
            intent.setClass(context, BehaviorLeaderViewActivity.class);
            context.startActivity(intent);
        }
    }
}
