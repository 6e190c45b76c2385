/*
 * Click handler for the home list's floating button. It opens the feedback screen from the news
 * home activity, then reports the button click.
 */
package com.qualatec.cloudcampus.module.news;

import android.content.Intent;
import android.view.View;

import com.qualatec.cloudcampus.module.report.ReportEvent;

class NewsHomeAskClickListener implements View.OnClickListener {
    private final NewsHomeActivity activity;

    NewsHomeAskClickListener(final NewsHomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        final Intent intent = new Intent(activity, NewsFeedBackActivity.class);
        activity.startActivity(intent);
        ReportEvent.NEWS_PAGE_ASKBTN_CLICKED.sendEvent();
    }
}
