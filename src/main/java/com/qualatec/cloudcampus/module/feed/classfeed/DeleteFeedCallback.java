/*
 * Completes a feed deletion in the class feed list. On success it removes the holder's feed from
 * the adapter, deletes the matching cached database row and redraws the list; on failure it only
 * logs.
 */
package com.qualatec.cloudcampus.module.feed.classfeed;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.appframework.log.AppLogger;
import com.qualatec.cloudcampus.data.DatabaseHelper;
import com.qualatec.cloudcampus.module.feed.bean.FeedBean;

import java.sql.SQLException;

final class DeleteFeedCallback implements ClassFeedAdapter.OnCommentInputListener {

    final ClassFeedAdapter adapter;
    final ClassFeedAdapter.ViewHolder holder;

    DeleteFeedCallback(ClassFeedAdapter adapter, ClassFeedAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
        Class localClass = Hack.class;
    }

    @Override
    public void onSuccess(Object... obj){
        adapter.remove(holder.feedBean);
        // A failed local delete is only printed, and the adapter has already dropped the item
        // either way.
        try{
            DatabaseHelper.getHelper().getDao(FeedBean.class).delete(holder.feedBean);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        // The redraw runs after both the in-memory removal and the database attempt, whether or
        // not the delete succeeded.
        adapter.notifyDataSetChanged();
        AppLogger.debug(ClassFeedAdapter.TAG, "ic_delete feed success");
    }
    @Override
    public void onFailure(){
        AppLogger.debug(ClassFeedAdapter.TAG,"ic_delete feed Error");
    }

}
