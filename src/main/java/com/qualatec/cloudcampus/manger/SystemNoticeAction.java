/*
 * Shows the system notice from a notice response in a dialog, at most once per notice id, by
 * remembering the last shown id in the persistent cache.
 */
package com.qualatec.cloudcampus.manger;

import android.app.Activity;

import com.qualatec.appframework.util.DialogUtils;
import com.qualatec.appframework.util.CacheUtil;
import com.qualatec.thrift.cloudcampus.GetSystemNoticeRsp;
import com.qualatec.thrift.cloudcampus.SystemNotice;

import rx.functions.Action1;

class SystemNoticeAction implements Action1<GetSystemNoticeRsp>
{
    final SessionManager owner;
    final Activity activity;


    SystemNoticeAction(SessionManager owner, Activity activity)
    {
        this.owner = owner;
        this.activity = activity;
    }


    @Override
    public void call(GetSystemNoticeRsp getSystemNoticeRsp)
    {
        showNotice(getSystemNoticeRsp);
    }


    public void showNotice(GetSystemNoticeRsp noticeRsp)
    {
        SystemNotice notice = noticeRsp.getSystemNotice();
        if (notice != null)
        {
            // The last shown id is stored under "NOTICE_ID" and defaults to 0, so a notice with id
            // 0 is not shown until another id has been stored.
            long notice_id = (Long) CacheUtil.get(activity, "NOTICE_ID", 0L);
            if (notice.getNoticeId() != notice_id)
            {
                // The id is saved before the dialog opens, so later responses carrying the same
                // notice do not show it again.
                CacheUtil.put(activity, "NOTICE_ID", notice.getNoticeId());
                DialogUtils.show(activity, notice.getTitle(), notice.getContent());
            }
        }
    }
}
