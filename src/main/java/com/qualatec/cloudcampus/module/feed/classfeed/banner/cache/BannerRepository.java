/*
 * Process-wide cache of banner rows. It hands out a lazy query stream and saves replacement lists
 * on a background pool, and both share one DAO.
 */
package com.qualatec.cloudcampus.module.feed.classfeed.banner.cache;

import com.qualatec.cloudcampus.data.BaseDao;
import com.qualatec.cloudcampus.manger.ThreadPoolManager;
import com.qualatec.cloudcampus.module.feed.classfeed.banner.bean.BannerBean;

import java.util.List;

import rx.Observable;

public class BannerRepository {
    private static final String TAG = BannerRepository.class.getSimpleName();

    /**
     * Created eagerly when the class loads, and the private constructor keeps this the only
     * instance.
     */
    private static BannerRepository instance = new BannerRepository();
    private BannerRepository() { }

    public static BannerRepository getInstance(){
        return instance;
    }

    /**
     * Package-private so that the query and save helpers in this package can reach the same DAO.
     */
    BaseDao<BannerBean, Long> dao = new BaseDao<>(BannerBean.class);


    public Observable<List<BannerBean>> getBanners(){
        // Nothing touches the database until something subscribes, and each subscription runs the
        // query again.
        return Observable.create(new BannerQueryOnSubscribe(this));
    }

    public void saveBanners(List<BannerBean> banners) {
        // Returns before the write happens, so an immediate getBanners() may still see the old
        // rows.
        ThreadPoolManager.getDefaultPool().execute(new BannerSaveRunnable(this, banners));
    }
}
