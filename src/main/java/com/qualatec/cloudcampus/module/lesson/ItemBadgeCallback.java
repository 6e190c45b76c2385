/*
 * Styles a badge once BadgeHelper has created it for a lesson item cell. It sets a fixed position
 * and 8 dp margins, then picks the text size from the kind of count the item carries.
 */
package com.qualatec.cloudcampus.module.lesson;

import com.qualatec.cloudcampus.module.lesson.item.LessonItem;
import com.qualatec.cloudcampus.ui.BadgeHelper;
import com.qualatec.cloudcampus.util.ScreenUtil;
import com.qualatec.cloudcampus.view.BadgeView;
import com.qualatec.thrift.plugin.CountType;

class ItemBadgeCallback
        implements BadgeHelper.BadgeCreatedListener {

    final LessonFragment.LessonItemAdapter adapter;
    final LessonItem item;

    ItemBadgeCallback(LessonFragment.LessonItemAdapter adapter, LessonItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onBadgeCreated(BadgeView badgeView) {
        badgeView.setBadgePosition(3);
        badgeView.setBadgeMargin(ScreenUtil.dipToPx(8.0F), ScreenUtil.dipToPx(8.0F));
        // A null count also falls to the small size, so an item without count data is styled like
        // a dot badge; only a non-dot count gets 10.
        if (item.count != null && item.count.getType() != CountType.CountType_Dot) {
            badgeView.setTextSize(1, 10F);
        } else {
            badgeView.setTextSize(1, 6F);
        }
    }
}
