/*
 * Homepage shortcut for class notices: the constructor looks up its icon by the key
 * "main.classNotice", and open launches NoticeActivity with that same key as the notice type, then
 * reports a notice-page event.
 */
package com.qualatec.cloudcampus.module.plugin.shortcut;

import android.content.Context;
import android.content.Intent;

import com.qualatec.cloudcampus.module.notice.NoticeActivity;
import com.qualatec.cloudcampus.module.plugin.HomepageResources;
import com.qualatec.cloudcampus.module.plugin.MainPluginBean;
import com.qualatec.cloudcampus.module.report.ReportEvent;

public class ClassNoticeShortcut extends PluginItem {

    public ClassNoticeShortcut(MainPluginBean mainPluginBean)
    {
        super(mainPluginBean);
        iconRes = HomepageResources.getHomepageIcon("main.classNotice");
    }

    @Override
    public void open(Context context)
    {
        Intent intent = new Intent();
        intent.setClass(context, NoticeActivity.class);
        intent.putExtra("notice_type", "main.classNotice");
        context.startActivity(intent);
        // The event is reported only after startActivity returns normally.
        ReportEvent.MESSAGE_PAGE_NOTICE.sendEvent();
    }
}
