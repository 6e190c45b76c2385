/*
 * Called once BadgeHelper has built the badge for a profile plugin row, so the badge's placement
 * and text size are set here rather than where the badge is requested. It keeps the plugin only to
 * choose the text size.
 */
package com.qualatec.cloudcampus.ui.me;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.ui.BadgeHelper;
import com.qualatec.cloudcampus.util.ScreenUtil;
import com.qualatec.cloudcampus.view.BadgeView;
import com.qualatec.thrift.plugin.CountType;
import com.qualatec.thrift.plugin.Plugin;

/**
 * Places a profile plugin's count badge at the right of its row, as the "new" badges of the tab;
 * a dot badge gets smaller text than a number or text badge.
 */
class ProfilePluginBadgeCallback implements BadgeHelper.BadgeCreatedListener {
    final UserMainFragment fragment;
    final Plugin plugin;

    ProfilePluginBadgeCallback(UserMainFragment fragment, Plugin plugin) {
        this.fragment = fragment;
        this.plugin = plugin;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onBadgeCreated(BadgeView badgeView) {
        badgeView.setBadgePosition(4);
        // The horizontal margin is 30 dip converted to pixels; the vertical margin is 0.
        badgeView.setBadgeMargin(ScreenUtil.dipToPx(30), 0);
        // A plugin with no count set also falls to the else branch. Only a set count whose type is
        // not CountType_Dot gets size 10: a number count gives 10, while a dot or no count at all
        // gives 6.
        if (plugin.isSetCount() && plugin.getCount().getType() != CountType.CountType_Dot) {
            badgeView.setTextSize(1, 10F);
        } else {
            badgeView.setTextSize(1, 6F);
        }
    }
}
