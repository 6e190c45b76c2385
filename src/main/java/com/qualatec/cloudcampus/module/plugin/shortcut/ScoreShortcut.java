/*
 * Homepage shortcut for scores: the icon comes from the "main.score" key, and open starts
 * ScoreActivity and then reports a score-page event.
 */
package com.qualatec.cloudcampus.module.plugin.shortcut;

import android.content.Context;
import android.content.Intent;

import com.qualatec.cloudcampus.module.plugin.HomepageResources;
import com.qualatec.cloudcampus.module.plugin.MainPluginBean;
import com.qualatec.cloudcampus.module.report.ReportEvent;
import com.qualatec.cloudcampus.module.score.ScoreActivity;

public class ScoreShortcut extends PluginItem {
    public ScoreShortcut(MainPluginBean mainPluginBean)
    {
        super(mainPluginBean);
        iconRes = HomepageResources.getHomepageIcon("main.score");
    }

    @Override
    public void open(Context context)
    {
        Intent intent = new Intent();
        intent.setClass(context, ScoreActivity.class);
        // Unlike the notice shortcuts, no extras are added. The event below is sent only if
        // startActivity returns normally.
        context.startActivity(intent);
        ReportEvent.MESSAGE_PAGE_SCORE.sendEvent();
    }
}
