/*
 * Shortcut for homework statistics. getHomepageIcon maps its key to homepageIcons[0], the same
 * picture HomeworkItem uses. Opening it starts HomeworkCountActiviy and sends no report event.
 */
package com.qualatec.cloudcampus.module.plugin.shortcut;

import android.content.Context;
import android.content.Intent;

import com.qualatec.cloudcampus.module.homework.HomeworkCountActiviy;
import com.qualatec.cloudcampus.module.plugin.HomepageResources;
import com.qualatec.cloudcampus.module.plugin.MainPluginBean;

public class HomeworkCountItem extends PluginItem {

    public HomeworkCountItem(MainPluginBean pluginBean) {
        super(pluginBean);
        iconRes = HomepageResources.getHomepageIcon("main.homeworkCount");
    }

    @Override
    public void open(Context context) {
        Intent intent = new Intent();
        intent.setClass(context, HomeworkCountActiviy.class);
        context.startActivity(intent);
    }
}
