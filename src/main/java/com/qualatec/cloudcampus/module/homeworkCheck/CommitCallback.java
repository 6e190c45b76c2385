/*
 * A TaskHelper callback that keeps a reference to the homework commit activity and receives an
 * integer result code in onResult.
 */
package com.qualatec.cloudcampus.module.homeworkCheck;

import com.qualatec.appframework.util.TaskHelper;

class CommitCallback implements TaskHelper.Callback {

        final HomeworkCommitActivity mActivity;

        CommitCallback(HomeworkCommitActivity activity) {
                this.mActivity = activity;
        }

        @Override
        public void onResult(int result) {
        }
}
