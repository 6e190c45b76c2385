/*
 * Click listener that opens the wrong question detail screen for a mark.
 */
package com.qualatec.cloudcampus.module.homeworkCheck.view;

import android.content.Intent;
import android.view.View;

import com.qualatec.cloudcampus.module.homeworkCheck.homeworkDetail.WrongQuestionDetailActivity;
import com.qualatec.thrift.homeworkcheck.CheckMark;

class WrongQuestionClickListener implements View.OnClickListener {

    final CheckMarkLayout layout;
    final CheckMark mark;

    WrongQuestionClickListener(CheckMarkLayout layout, CheckMark mark) {
        this.layout = layout;
        this.mark = mark;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(layout.context, WrongQuestionDetailActivity.class);
        // The mark's id is sent under the paperId key.
        intent.putExtra("paperId", mark.getMarkId());
        layout.context.startActivity(intent);
    }
}
