/*
 * Cache of topic circle rows. It offers a lazy ordered query stream and a synchronous replace-all
 * save, both through one shared DAO.
 */
package com.qualatec.cloudcampus.module.feed.classfeed.banner.cache;

import com.qualatec.cloudcampus.data.BaseDao;
import com.qualatec.cloudcampus.module.feed.classfeed.banner.bean.TopicCircleBean;

import java.util.List;

import rx.Observable;

public class TopicCircleRepository {

    public static TopicCircleRepository instance = new TopicCircleRepository();
    public TopicCircleRepository(){

    }

    public static TopicCircleRepository getInstance(){
        return instance;
    }

    BaseDao<TopicCircleBean, Long> dao = new BaseDao<>(TopicCircleBean.class);

    public Observable<List<TopicCircleBean>> getTopicCircles() {
        return Observable.create(new TopicCircleQueryOnSubscribe(this));
    }

    /**
     * Runs on the caller's thread, unlike the banner save, so a caller on the UI thread blocks for
     * both the delete and the write.
     */
    public void saveTopicCircles(List<TopicCircleBean> topicCircles) {
        dao.deleteAll();
        // The table is cleared just before, so createOrUpdateAll effectively inserts only the
        // given list.
        dao.createOrUpdateAll(topicCircles);
    }
}
