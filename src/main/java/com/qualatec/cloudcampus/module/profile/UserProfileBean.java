/*
 * ORMLite-mapped cache row for a user profile, keyed by user id, with the whole profile response
 * kept in one serialized column. create only builds an instance in memory. findById reads a row
 * back, and observeById wraps that read in an Observable through UserProfileLoader.
 */
package com.qualatec.cloudcampus.module.profile;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.qualatec.cloudcampus.data.BaseDao;
import com.qualatec.thrift.cloudcampus.GetUserProfileInfoRsp;

import rx.Observable;

/**
 * 用户资料的数据库缓存
 */
@DatabaseTable(tableName = "UserProfileBean")
public class UserProfileBean {

    public static final String CACHE_KEY = "user_profile";
    @DatabaseField(columnName = "userId", id = true)
    public long userId;
    /**
     * DataType.SERIALIZABLE stores the response through Java serialization, so
     * GetUserProfileInfoRsp must stay Serializable for reads and writes to work.
     */
    @DatabaseField(columnName = "rsp", dataType = DataType.SERIALIZABLE)
    public GetUserProfileInfoRsp rsp;

    @Override
    public String toString()
    {
        return "[userId = " + userId + ", rsp = {" + rsp + "}";
    }

    public static UserProfileBean create(long userId, GetUserProfileInfoRsp rsp) {
        UserProfileBean bean = new UserProfileBean();
        bean.userId = userId;
        bean.rsp = rsp;
        return bean;
    }

    private static void save(UserProfileBean bean) {
        if (bean != null) {
            BaseDao<UserProfileBean, Long> dao = new BaseDao<>(UserProfileBean.class);
            dao.createOrUpdate(bean);
        }
    }

    static UserProfileBean findById(long userId) {
        BaseDao<UserProfileBean, Long> dao = new BaseDao<>(UserProfileBean.class);
        return dao.queryById(userId);
    }

    /**
     * 根据id从数据库读取用户资料
     */
    public static Observable<UserProfileBean> observeById(final long userId) {
        // Nothing is read until someone subscribes, and each subscription runs its own database
        // query on the subscribing thread.
        return Observable.create(new UserProfileLoader(userId));
    }
}
