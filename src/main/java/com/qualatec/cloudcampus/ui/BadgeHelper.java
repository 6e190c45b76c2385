/*
 * Keeps one BadgeView per anchor view, cached in that view's tag, and drives its text and
 * visibility from a push Count. updateBadge gets or lazily creates the badge through
 * getOrCreateBadge, then either sets formatted text and shows it or hides it, depending on
 * PushCountHelper.hasValidCount.
 */
package com.qualatec.cloudcampus.ui;

import android.content.Context;
import android.view.View;

import com.google.common.base.Optional;
import com.qualatec.cloudcampus.module.push.PushCountHelper;
import com.qualatec.cloudcampus.view.BadgeView;
import com.qualatec.thrift.plugin.Count;

public class BadgeHelper {

    /**
     * 刷新红点
     */
    public static void updateBadge(Count count, Context mContext, View view, BadgeCreatedListener listener) {
        // An absent Optional means the view was null, so the call does nothing.
        Optional<BadgeView> badgeOptional = getOrCreateBadge(mContext, view, listener);
        if (badgeOptional.isPresent()) {
            if (PushCountHelper.hasValidCount(count)) {

                switch (count.getType()) {
                    case CountType_Num: {
                        try {
                            // Numeric values above 99 are capped: "150" shows "99+", while "42"
                            // shows "42". A value that does not parse is shown as it is.
                            int num = Integer.parseInt(count.getValue());
                            String text = num > 99 ? "99+" : count.getValue();
                            badgeOptional.get().setText(text);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                            badgeOptional.get().setText(count.getValue());
                        }
                        break;
                    }
                    case CountType_Text: {
                        badgeOptional.get().setText(count.getValue());
                        break;
                    }
                }

                // Show runs for every valid count, including a type neither case matches; such a
                // badge keeps whatever text it had before.
                badgeOptional.get().show();
            } else {
                badgeOptional.get().hide();
            }
        }
    }

    /**
     * 创建Badge
     */
    private static Optional<BadgeView> getOrCreateBadge(Context mContext, View view, BadgeCreatedListener listener) {
        BadgeView badge = null;
        if (view != null) {
            // The view's tag serves as the cache, so a view whose tag already holds some other
            // object fails this cast.
            badge = (BadgeView) view.getTag();
            if (badge == null) {
                badge = new BadgeView(mContext, view);
                if (listener != null) {
                    // The listener sees the badge once, right after creation and before it is
                    // cached, so any styling it applies happens only on first use.
                    listener.onBadgeCreated(badge);
                }
                view.setTag(badge);
            }
        }
        return Optional.fromNullable(badge);
    }

    public interface BadgeCreatedListener {
        void onBadgeCreated(BadgeView view);
    }
}
