/*
 * Converts a news category list response into TopicCircleBean rows, each indexed by its position
 * in the list.
 */
package com.qualatec.cloudcampus.module.feed.classfeed.banner.repository;

import com.qualatec.cloudcampus.module.feed.classfeed.banner.bean.TopicCircleBean;
import com.qualatec.thrift.plugin.GetNewsCategoryListRsp;

import java.util.List;

import rx.functions.Func1;

class TopicCircleMapper implements Func1<GetNewsCategoryListRsp, List<TopicCircleBean>> {
    final TopicCircleRepository repository;
    /**
     * When true, mapped rows are also saved through the cache-package TopicCircleRepository
     * singleton. TopicCircleRepository passes its canUseCache flag here.
     */
    final boolean refresh;

    TopicCircleMapper(TopicCircleRepository repository, boolean refresh) {
        this.repository = repository;
        this.refresh = refresh;
    }

    @Override
    public List<TopicCircleBean> call(GetNewsCategoryListRsp rsp) {
        return toTopicCircleBeans(rsp);
    }

    public List<TopicCircleBean> toTopicCircleBeans(GetNewsCategoryListRsp rsp) {
        List<TopicCircleBean> topicCircleBeans = TopicCircleBean.fromPlugins(rsp.getCategoryList());
        // With refresh false, the rows are returned without touching the cache.
        if (refresh) {
            com.qualatec.cloudcampus.module.feed.classfeed.banner.cache.TopicCircleRepository
                    .getInstance()
                    .saveTopicCircles(topicCircleBeans);
        }
        return topicCircleBeans;
    }
}
