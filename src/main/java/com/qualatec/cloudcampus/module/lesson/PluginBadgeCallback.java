/*
 * Styles a badge created for a plugin cell of PluginAdapter the same way ItemBadgeCallback does
 * for lesson items: fixed position, 8 dp margins, and a size chosen by the count type.
 */
package com.qualatec.cloudcampus.module.lesson;

import com.qualatec.cloudcampus.ui.BadgeHelper;
import com.qualatec.cloudcampus.util.ScreenUtil;
import com.qualatec.cloudcampus.view.BadgeView;
import com.qualatec.thrift.plugin.CountType;
import com.qualatec.thrift.plugin.Plugin;

class PluginBadgeCallback
        implements BadgeHelper.BadgeCreatedListener {

    final LessonFragment.PluginAdapter adapter;
    final Plugin plugin;

    PluginBadgeCallback(LessonFragment.PluginAdapter adapter, Plugin plugin) {
        this.adapter = adapter;
        this.plugin = plugin;
    }

    @Override
    public void onBadgeCreated(BadgeView badgeView) {
        badgeView.setBadgePosition(3);
        badgeView.setBadgeMargin(ScreenUtil.dipToPx(8.0F), ScreenUtil.dipToPx(8.0F));
        // isSetCount guards the getCount call; a plugin with no count set or with a dot count gets
        // size 6, any other count 10.
        if (plugin.isSetCount() && plugin.getCount().getType() != CountType.CountType_Dot) {
            badgeView.setTextSize(1, 10F);
        } else {
            badgeView.setTextSize(1, 6F);
        }
    }
}
