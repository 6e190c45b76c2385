/*
 * Caches the lesson plugin-list response in the local database, one row per user, keyed by the
 * signed-in account's user ID. fromRsp wraps a response for the current user. save writes it with
 * create-or-update, so a later save for the same user replaces the earlier row. load reads the row
 * for whoever is signed in at call time, and observe wraps that load in an Observable through
 * LessonDbOnSubscribe.
 */
package com.qualatec.cloudcampus.module.lesson.bean;

import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.data.BaseDao;
import com.qualatec.thrift.plugin.GetLessonInfoPluginListRsp;

import rx.Observable;

/**
 * Function:    课程信息缓存到DB
 */
@DatabaseTable(tableName = "LessonBean")
public class LessonBean {

    public static final String TAG = "Lesson";
    /** 用户ID */
    @DatabaseField(columnName = "userId", id = true)
    public long userId;
    /**
     * DataType.SERIALIZABLE stores the whole response object as one serialized column, so its
     * class must stay serializable for cached rows to read back.
     */
    @DatabaseField(columnName = "rsp", dataType = DataType.SERIALIZABLE)
    public GetLessonInfoPluginListRsp rsp;
    
    @Override
    public String toString() {
        return "[userId:" + userId +
                "rsp:" + rsp + "]";
    }

    public static LessonBean fromRsp(GetLessonInfoPluginListRsp rsp){
        LessonBean lessonBean = new LessonBean();
        lessonBean.userId = AccountManager.getInstance().getUserId();
        lessonBean.rsp = rsp;
        return lessonBean;
    }

    /**
     * A null bean is ignored; otherwise the row whose userId matches is inserted or overwritten.
     */
    public static void save(LessonBean lessonBean){
        if(lessonBean !=null){
            BaseDao<LessonBean, Long> dao = new BaseDao<>(LessonBean.class);
            dao.createOrUpdate(lessonBean);
        }
    }

    public static LessonBean load(){
        BaseDao<LessonBean, Long> dao = new BaseDao<>(LessonBean.class);
        return dao.queryById(AccountManager.getInstance().getUserId());
    }

    /**
     * Observable.create runs the OnSubscribe on each subscribe, so every subscriber triggers a
     * fresh database read and nothing is cached between them.
     */
    public static Observable<LessonBean> observe(){
        return Observable.create(new LessonDbOnSubscribe());
    }
}
