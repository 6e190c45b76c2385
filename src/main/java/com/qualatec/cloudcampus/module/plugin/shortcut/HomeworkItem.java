/*
 * Homework shortcut: it takes homepageIcons[0] as its icon, and opening it starts
 * HomeworkActivity, then sends the homework report event.
 */
package com.qualatec.cloudcampus.module.plugin.shortcut;

import android.content.Context;
import android.content.Intent;

import com.qualatec.cloudcampus.module.homework.HomeworkActivity;
import com.qualatec.cloudcampus.module.plugin.HomepageResources;
import com.qualatec.cloudcampus.module.plugin.MainPluginBean;
import com.qualatec.cloudcampus.module.report.ReportEvent;

/**
 * 描    述：作业本快捷方式数据实体类
 */
public class HomeworkItem extends PluginItem {

    public HomeworkItem(MainPluginBean pluginBean) {
        super(pluginBean);
        iconRes = HomepageResources.getHomepageIcon("main.homework");
    }

    @Override
    public void open(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, HomeworkActivity.class);
        context.startActivity(intent);
        // startActivity only queues the launch, so this event is sent before the new screen
        // appears.
        ReportEvent.MESSAGE_PAGE_HOMEWORK.sendEvent();
    }
}
