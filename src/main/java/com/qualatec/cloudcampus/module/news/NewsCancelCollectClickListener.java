/*
 * Click handler for the cancel button on one collected-article row. It keeps the screen, article
 * and row bean as package-visible fields so the success and failure actions can update the list,
 * and each tap reports an event and sends a new request.
 */
package com.qualatec.cloudcampus.module.news;

import android.view.View;

import com.qualatec.cloudcampus.module.news.bean.NewsCollectBean;
import com.qualatec.cloudcampus.module.report.ReportEvent;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.thrift.cloudcampus.News;

class NewsCancelCollectClickListener implements View.OnClickListener {
    final NewsCollectActivity activity;
    final News news;
    final NewsCollectBean bean;

    NewsCancelCollectClickListener(NewsCollectActivity activity, News news, NewsCollectBean bean) {
        this.activity = activity;
        this.news = news;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        ReportEvent.NEWS_COLLECTION_PAGE_CALCEL_CLICKED.sendEvent();
        RequestManager.getInstance().postNewsAction(news.newsId, (short) 5, -1L).subscribe(
                new CancelCollectSuccessAction(this), new CancelCollectErrorAction(this));
    }

}
