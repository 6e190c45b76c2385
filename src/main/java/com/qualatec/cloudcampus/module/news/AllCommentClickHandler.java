/*
 * Handles the page's "all comments" tap sent over the JS bridge: it records a report event, opens
 * the comment list on the news detail screen, then answers the page.
 */
package com.qualatec.cloudcampus.module.news;

import com.qualatec.cloudcampus.jsbridge.BridgeCallback;
import com.qualatec.cloudcampus.jsbridge.JsBridgeHandler;
import com.qualatec.cloudcampus.module.report.ReportEvent;

/**
 * 新闻详情页"全部"评论按钮点击事件处理。
 */
class AllCommentClickHandler implements JsBridgeHandler {
    final NewsDetailsActivity activity;

    AllCommentClickHandler(NewsDetailsActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void handle(String s, BridgeCallback callback) {
        ReportEvent.NEWS_DETAIL_PAGE_ALLCOMMENTBTN_CLICKED.sendEvent();
        activity.openCommentList();
        // Echoes the incoming payload back unchanged, so the page's callback gets what it sent.
        callback.onResponse(s);
    }
}
