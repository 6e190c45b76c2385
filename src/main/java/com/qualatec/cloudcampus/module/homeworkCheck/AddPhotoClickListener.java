/*
 * Opens the photo picker from the add-photo cell of the commit screen's photo grid. The click is
 * handled through the adapter's reference to its activity, and the picker's result comes back to
 * that activity under request code 203.
 */
package com.qualatec.cloudcampus.module.homeworkCheck;

import android.content.Intent;
import android.view.View;

import com.qualatec.cloudcampus.ui.common.photo.PhotoSelectedGridActivity;

class AddPhotoClickListener implements View.OnClickListener {
        final HomeworkCommitActivity.PhotoAdapter mAdapter;

        AddPhotoClickListener(HomeworkCommitActivity.PhotoAdapter adapter) {
                this.mAdapter = adapter;
        }

        @Override
        public void onClick(View view) {
                // The list ends with the add-photo placeholder while this cell is on screen, so
                // subtracting one leaves the real photo count. For example, two photos plus the
                // placeholder give 2.
                Intent selectPhotoIntent = new Intent(mAdapter.activity, PhotoSelectedGridActivity.class);
                selectPhotoIntent.putExtra("selected_pic_count", mAdapter.activity.mPhotoList.size()-1);
                // The activity's result handling must check this same request code to pick up the
                // chosen photos.
                mAdapter.activity.startActivityForResult(selectPhotoIntent, 203);
        }
}
