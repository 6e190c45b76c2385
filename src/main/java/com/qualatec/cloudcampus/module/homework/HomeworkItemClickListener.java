/*
 * Click handler shared by the state buttons of the rows: it maps the clicked view back to its list
 * item and runs a CheckFeedbackClickListener for that homework with the same view.
 */
package com.qualatec.cloudcampus.module.homework;

import android.view.View;

/**
 * A tap on the state button of a homework that is being checked: finds the row's homework in the
 * list and opens who confirmed it.
 */
class HomeworkItemClickListener implements View.OnClickListener {

    final HomeworkActivity activity;

    HomeworkItemClickListener(HomeworkActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The list position counts the header rows; getItemAtPosition does too.
        int position = activity.mListView.getPositionForView(view);
        Object item = activity.mListView.getItemAtPosition(position);
        // A view no longer in the list gives position -1, for which getItemAtPosition returns
        // null, so nothing opens; header rows are skipped the same way.
        if (item instanceof HomeworkBean) {
            HomeworkBean bean = (HomeworkBean) item;
            activity.new CheckFeedbackClickListener(bean.homeworkId, bean.homework.classInfos)
                    .onClick(view);
        }
    }
}
