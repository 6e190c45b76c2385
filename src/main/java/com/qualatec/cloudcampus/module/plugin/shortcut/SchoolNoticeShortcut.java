/*
 * Homepage shortcut for school notices, built like the class-notice one but keyed by
 * "main.schoolNotice". The icon lookup and the "notice_type" extra use that same key.
 */
package com.qualatec.cloudcampus.module.plugin.shortcut;

import android.content.Context;
import android.content.Intent;

import com.qualatec.cloudcampus.module.notice.NoticeActivity;
import com.qualatec.cloudcampus.module.plugin.HomepageResources;
import com.qualatec.cloudcampus.module.plugin.MainPluginBean;
import com.qualatec.cloudcampus.module.report.ReportEvent;

public class SchoolNoticeShortcut extends PluginItem {

    public SchoolNoticeShortcut(MainPluginBean mainPluginBean)
    {
        super(mainPluginBean);
        iconRes = HomepageResources.getHomepageIcon("main.schoolNotice");

    }

    @Override
    public void open(Context context)
    {
        Intent intent = new Intent();
        intent.setClass(context, NoticeActivity.class);
        intent.putExtra("notice_type", "main.schoolNotice");
        context.startActivity(intent);
        // This is the same MESSAGE_PAGE_NOTICE event that class notices send, so the reports do
        // not tell the two notice types apart.
        ReportEvent.MESSAGE_PAGE_NOTICE.sendEvent();
    }
}
