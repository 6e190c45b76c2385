/*
 * Rx map step that turns a GetFeedListRsp into a list of FeedBean for the amusement detail feed.
 * Before returning, it updates the activity's pageContext and hasMore from the response and saves
 * the context under "amusementFeed" followed by the amusement id.
 */
package com.qualatec.cloudcampus.module.feed.activities;

import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.data.bean.CommonPageContextBean;
import com.qualatec.cloudcampus.module.feed.bean.FeedBean;
import com.qualatec.thrift.cloudcampus.GetFeedListRsp;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func1;

class FeedListResponseMapper implements Func1<GetFeedListRsp, List<FeedBean>> {

    final AmusementDetailActivity activity;

    FeedListResponseMapper(AmusementDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public List<FeedBean> call(GetFeedListRsp feedListRsp) {
        return mapFeedList(feedListRsp);
    }

    public List<FeedBean> mapFeedList(GetFeedListRsp rsp) {
        AppLogger.debug(AmusementDetailActivity.TAG, "getAmusementFeedFromNet response: " + rsp);
        activity.pageContext = rsp.context;
        // 保存分页context数据
        CommonPageContextBean.savePageContext("amusementFeed" + activity.amusementId, activity.pageContext);

        List<FeedBean> feedBeans = FeedBean.fromFeeds(rsp.getFeedList());
        List<FeedBean> combinedFeeds = new ArrayList<>();
        // A null conversion result becomes an empty list, so this mapper never returns null.
        if (feedBeans != null) {
            combinedFeeds.addAll(feedBeans);
        }
        // hasMore is taken straight from the response each time and overwrites any value from an
        // earlier page.
        activity.hasMore = rsp.hasMore;
        return combinedFeeds;
    }
}
