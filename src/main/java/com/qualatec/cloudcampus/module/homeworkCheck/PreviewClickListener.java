/*
 * Forwards a tap on a photo cell to the commit activity's preview method, passing along the tapped
 * view.
 */
package com.qualatec.cloudcampus.module.homeworkCheck;

import android.view.View;

class PreviewClickListener implements View.OnClickListener {
        final HomeworkCommitActivity.PhotoAdapter mAdapter;

        PreviewClickListener(HomeworkCommitActivity.PhotoAdapter adapter) {
                this.mAdapter = adapter;
        }

        @Override
        public void onClick(View view) {
                mAdapter.activity.preview(view);
        }
}
