/*
 * Behavior shortcut that routes by the logged-in user's role: teachers go to the check screen, and
 * parents and students go to the report screen.
 */
package com.qualatec.cloudcampus.module.plugin.shortcut;

import android.content.Context;
import android.content.Intent;

import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.module.behavior.BehaviorParentReportAcitivity;
import com.qualatec.cloudcampus.module.behavior.BehaviorTeacherCheckActivity;
import com.qualatec.cloudcampus.module.plugin.HomepageResources;
import com.qualatec.cloudcampus.module.plugin.MainPluginBean;
import com.qualatec.cloudcampus.module.report.ReportEvent;
import com.qualatec.thrift.cloudcampus.UserRole;

public class BehaviorItem extends PluginItem {

    public BehaviorItem(MainPluginBean pluginBean) {
        super(pluginBean);
        iconRes = HomepageResources.getHomepageIcon("main.behavior");
    }

    @Override
    public void open(Context context) {
        // One Intent is made up front and gets its target class only inside a matching branch.
        Intent intent = new Intent();
        UserRole role = AccountManager.getInstance().getUserRole();
        // Roles other than Teacher, Parent and Student start no activity, yet the daily report
        // event below is still sent for them.
        if (role == UserRole.Teacher) {
            intent.setClass(context, BehaviorTeacherCheckActivity.class);
            context.startActivity(intent);
        } else if (role == UserRole.Parent || role == UserRole.Student) {
            intent.setClass(context, BehaviorParentReportAcitivity.class);
            context.startActivity(intent);
        }
        ReportEvent.MESSAGE_PAGE_DAILY.sendEvent();
    }
}
