/*
 * Handles a tap on a plugin cell: it opens the plugin's jump URL in WebActivity, clears the
 * plugin's push count when it holds a valid one, and reports a tap event carrying the plugin
 * title.
 */
package com.qualatec.cloudcampus.module.lesson;

import android.view.View;

import com.qualatec.cloudcampus.jsbridge.WebActivity;
import com.qualatec.cloudcampus.module.push.PushCountHelper;
import com.qualatec.cloudcampus.module.report.ReportEvent;
import com.qualatec.thrift.plugin.Plugin;

class PluginClickListener implements android.view.View.OnClickListener {
    final LessonFragment.PluginAdapter adapter;
    final Plugin plugin;

    PluginClickListener(LessonFragment.PluginAdapter adapter, Plugin plugin) {
        this.adapter = adapter;
        this.plugin = plugin;
    }

    @Override
    public void onClick(View view) {
        // The activity comes from the fragment behind the adapter, read when the tap happens.
        WebActivity.start(adapter.fragment.getActivity(), plugin.jumpUrl);

        // The count is cleared by the plugin's key, and only when the count is set and
        // PushCountHelper accepts it as valid, so plugins without counts trigger no clear.
        if (plugin.isSetCount() && PushCountHelper.hasValidCount(plugin.getCount())) {
            PushCountHelper.clearCount(plugin.getKey());
        }
        /***********************埋点*****************************/
        ReportEvent.LESSON_TEACHER_SOLVE_PERPLEX.sendEventWithType(plugin.title);
    }
}
