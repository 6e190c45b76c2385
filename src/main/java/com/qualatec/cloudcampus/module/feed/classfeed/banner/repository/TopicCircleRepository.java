/*
 * Provides topic circle lists as Observables. getMergedTopicCircles combines the cached list with
 * a network fetch, while getTopicCircles returns only the network fetch. Both run on the io
 * scheduler and deliver on the Android main thread. Network results pass through
 * TopicCircleMapper, which saves them to the cache-package repository only when the fetch was made
 * with canUseCache true.
 */
package com.qualatec.cloudcampus.module.feed.classfeed.banner.repository;

import com.qualatec.cloudcampus.module.feed.classfeed.banner.bean.TopicCircleBean;
import com.qualatec.cloudcampus.net.RequestManager;
import com.qualatec.thrift.plugin.GetNewsCategoryListRsp;
import com.qualatec.thrift.plugin.Plugin;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class TopicCircleRepository {

    /**
     * The same flag goes to the request and to the mapper, so a fetch that may use the cache is
     * also the one that refreshes it.
     */
    private Observable<List<TopicCircleBean>> getNetworkTopicCircles(boolean canUseCache) {
        return RequestManager.getInstance()
                .getNewsCategoryList(canUseCache)
                .map(new TopicCircleMapper(this, canUseCache));
    }

    private Observable<List<TopicCircleBean>> getCachedTopicCircles() {
        return com.qualatec.cloudcampus.module.feed.classfeed.banner.cache.TopicCircleRepository
                .getInstance()
                .getTopicCircles();
    }

    // Sample category data
    private Observable<GetNewsCategoryListRsp> getLocalTopicCircles() {
        GetNewsCategoryListRsp rsp = new GetNewsCategoryListRsp();
        List<Plugin> pluginList = new ArrayList<>();
        // Builds eight plugins keyed key_index_0 to key_index_7; the first jumps to the activity
        // list and the rest to category ids 1 to 7.
        for (int i = 0; i < 8; i ++) {
            Plugin plugin = new Plugin();
            plugin.setKey("key_index_" + i);
            plugin.setIconUrl("http://img.campus-app.example/app%2Ftxl.png");
            if (i == 0) {
                plugin.setJumpUrl("yxy://activityList");
            } else {
                plugin.setJumpUrl("yxy://newsCategoryList?categoryId=" + i);
            }
            plugin.setTitle("英语交流");
            pluginList.add(plugin);
        }
        rsp.setCategoryList(pluginList);
        return Observable.just(rsp);
    }

    public Observable<List<TopicCircleBean>> getMergedTopicCircles() {
        // mergeDelayError emits both lists in arrival order and holds an error from one source
        // until the other completes.
        return Observable.mergeDelayError(getCachedTopicCircles(), getNetworkTopicCircles(true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<TopicCircleBean>> getTopicCircles(boolean canUseCache) {
        return getNetworkTopicCircles(canUseCache)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
