/*
 * Handles taps in the article's share menu. Every tap is reported with the tapped item's name.
 * Only the item at position 4 also posts an action for the article to the server, answered by
 * ShareSuccessAction or ShareErrorAction.
 */
package com.qualatec.cloudcampus.module.news;

import android.view.View;
import android.widget.AdapterView;

import com.qualatec.cloudcampus.manger.ShareDialogHelper;
import com.qualatec.cloudcampus.module.report.ReportEvent;
import com.qualatec.cloudcampus.net.RequestManager;

class NewsShareItemListener implements ShareDialogHelper.OnShareItemClickListener {
    private final NewsDetailsActivity activity;
    private final ShareDialogHelper shareMenu;

    NewsShareItemListener(final NewsDetailsActivity activity, final ShareDialogHelper shareMenu) {
        this.activity = activity;
        this.shareMenu = shareMenu;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                             long id) {
        ReportEvent.NEWS_DETAIL_PAGE_SHARE_ITEM_CLICKED.sendEventWithType(shareMenu.getItemName(position));
        if (position == 4) {
            RequestManager.getInstance().postNewsAction(activity.newsId, (short) 6, -1L)
                    .subscribe(new ShareSuccessAction(this), new ShareErrorAction(this));
        }
    }
}
