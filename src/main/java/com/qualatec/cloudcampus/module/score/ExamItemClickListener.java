/*
 * Handles a tap on an exam's score-check button. It reports PREVIEW_SCORE_DETAIL, picks the user
 * ID for the report and opens the score-detail page in WebActivity.
 */
package com.qualatec.cloudcampus.module.score;

import android.view.View;

import com.qualatec.cloudcampus.account.AccountManager;
import com.qualatec.cloudcampus.jsbridge.WebActivity;
import com.qualatec.cloudcampus.manger.ShareUpdateManager;
import com.qualatec.cloudcampus.module.report.ReportEvent;
import com.qualatec.thrift.cloudcampus.UserRole;

class ExamItemClickListener implements View.OnClickListener {
    final ScoreActivity.ExamListAdapter adapter;
    final ExamBean bean;

     ExamItemClickListener(ScoreActivity.ExamListAdapter adapter, ExamBean bean) {
        this.adapter = adapter;
        this.bean = bean;
    }

    @Override
    public void onClick(View v) {
        ReportEvent.PREVIEW_SCORE_DETAIL.sendEvent();

        long userId;
        // A parent is identified by the family ID from their user info, while every other role
        // uses the account's own user ID.
        if (UserRole.Parent.equals(AccountManager.getInstance().getRole())) {
            userId = AccountManager.getInstance().getUserInfo().getFamilyId();
        }
        else {
            userId = AccountManager.getInstance().getUserId();
        }
        //获取url_score_detail
        String scoreUrl = ShareUpdateManager.getInstance().getConfigOrDefault(adapter.activity,"url_score_detail", "http://www.score-reports.example/project/report.php?examId=%d&userId=%d");
        // The template fills its two %d slots in order, first with the exam ID and then with the
        // user ID, so any configured template must keep that order.
        String url = String.format(scoreUrl, bean.examId, userId);
        WebActivity.start(adapter.activity, url);
    }
}
