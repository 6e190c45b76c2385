/*
 * Styles a BadgeView once BadgeHelper reports it created, using the Count given at construction to
 * choose its text size.
 */
package com.qualatec.cloudcampus.module.feed.classfeed;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.ui.BadgeHelper;
import com.qualatec.cloudcampus.util.ScreenUtil;
import com.qualatec.cloudcampus.view.BadgeView;
import com.qualatec.thrift.plugin.Count;
import com.qualatec.thrift.plugin.CountType;

/**
 * Sets up a new badge of the class feed: top right with 8dp margins, small text for a dot count.
 */
class BadgeCallback implements BadgeHelper.BadgeCreatedListener {

    final ClassFeedFragment fragment;
    /**
     * Checked for null before use, so a badge can be set up without a count.
     */
    final Count count;

    BadgeCallback(ClassFeedFragment fragment, Count count) {
        this.fragment = fragment;
        this.count = count;
        Class<Hack> hackClass = Hack.class;
    }

    @Override
    public void onBadgeCreated(BadgeView badgeView) {
        badgeView.setBadgePosition(3);
        badgeView.setBadgeMargin(ScreenUtil.dipToPx(8.0F), ScreenUtil.dipToPx(8.0F));
        // A null count takes the dot branch too, so it gets size 6 rather than 10.
        if (count != null && count.getType() != CountType.CountType_Dot) {
            badgeView.setTextSize(1, 10F);
        } else {
            badgeView.setTextSize(1, 6F);
        }
    }
}
