/*
 * Opens ClassNoticeFeedbackActivity for one notice. It reads the ClassInfoGroup that
 * NoticeItemAdapter put on the button's tag and passes each class's name and id plus the group
 * timestamp as extras. It also reports an analytics event.
 */
package com.qualatec.cloudcampus.module.notice;

import android.content.Intent;
import android.view.View;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.data.bean.TempClassInfo;
import com.qualatec.cloudcampus.module.report.ReportEvent;
import com.qualatec.thrift.cloudcampus.ClassInfo;

import java.util.ArrayList;

class FeedbackClickListener implements View.OnClickListener {
    final NoticeListFragment owner;

    FeedbackClickListener(NoticeListFragment noticeListFragment) {
        this.owner = noticeListFragment;
        Class<Hack> hackClass = Hack.class;
    }

    public void onClick(View v) {
        NoticeListPager<?>.ClassInfoGroup classinfoGroup = (NoticeListPager<?>.ClassInfoGroup) v.getTag();
        // The classes are copied into an ArrayList of TempClassInfo so the list can travel as a
        // single Intent extra.
        ArrayList<TempClassInfo> classInfoArray = new ArrayList();
        for (ClassInfo classInfo : classinfoGroup.classes) {
            classInfoArray.add(new TempClassInfo(classInfo.className, classInfo.classId));
        }
        Intent intent = new Intent(this.owner.activity, ClassNoticeFeedbackActivity.class);
        // The extras are keyed "Id" and "class"; the receiving activity has to read the same keys.
        intent.putExtra("Id", classinfoGroup.timestamp);
        intent.putExtra("class", classInfoArray);
        this.owner.activity.startActivity(intent);
        ReportEvent.NOTICE_FEED_BACK.sendEvent();
    }
}
