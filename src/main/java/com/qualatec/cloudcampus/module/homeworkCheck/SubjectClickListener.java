/*
 * Handles taps on the subject chooser in the commit screen and opens the subject selection.
 */
package com.qualatec.cloudcampus.module.homeworkCheck;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class SubjectClickListener extends DebouncingOnClickListener {

        final HomeworkCommitActivity mActivity;
        final HomeworkCommitActivity$$ViewBinder mBinder;


        SubjectClickListener(HomeworkCommitActivity$$ViewBinder binder, HomeworkCommitActivity activity) {
                this.mBinder = binder;
                this.mActivity = activity;
        }

        /**
         * ButterKnife's DebouncingOnClickListener calls doClick only after it has filtered out
         * rapid repeat taps, so chooseSubject is not fired twice by a double tap.
         */
        @Override
        public void doClick(View view) {
                mActivity.chooseSubject(view);
        }
}
