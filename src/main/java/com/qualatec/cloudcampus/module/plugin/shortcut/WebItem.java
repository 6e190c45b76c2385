/*
 * Generic shortcut for plugins with no dedicated class, which create builds when the plugin has a
 * jump URL. Opening it reports the plugin's title if it has one, and clears the plugin's push
 * count when the count is valid. It then opens the plugin through IntentLauncher.
 */
package com.qualatec.cloudcampus.module.plugin.shortcut;

import android.content.Context;

import com.qualatec.appframework.util.StringUtils;
import com.qualatec.cloudcampus.module.plugin.MainPluginBean;
import com.qualatec.cloudcampus.module.push.PushCountHelper;
import com.qualatec.cloudcampus.module.report.ReportEvent;
import com.qualatec.cloudcampus.ui.IntentLauncher;

/**
 * 描    述: 不需要定制化处理，默认就加了。
 */
public class WebItem extends PluginItem {
    WebItem(MainPluginBean pluginBean) {
        super(pluginBean);
    }

    @Override
    public void open(Context context) {
        if (StringUtils.isNotEmpty((Object) plugin.title)) {
            ReportEvent.MAIN_PLUGIN_ITEM.sendEventWithType(plugin.title);
        }
        if (plugin.isSetCount() && PushCountHelper.hasValidCount(plugin.getCount())) {
            PushCountHelper.clearCount(plugin.getKey());
        }
        IntentLauncher.openPlugin(context, plugin);
    }
}
