/*
 * Removes one photo from the commit screen's grid. It keeps the displayed list and the activity's
 * photo-path list in step, and brings back the add-photo placeholder when a slot frees up.
 */
package com.qualatec.cloudcampus.module.homeworkCheck;

import android.view.View;

import com.qualatec.cloudcampus.view.adapter.ViewHolder;

class DeletePhotoClickListener implements View.OnClickListener {
        final HomeworkCommitActivity.PhotoAdapter mAdapter;
        final ViewHolder mHolder;

        DeletePhotoClickListener(HomeworkCommitActivity.PhotoAdapter adapter, ViewHolder holder) {
                this.mAdapter = adapter;
                this.mHolder = holder;
        }

        @Override
        public void onClick(View view) {
                // Both lists are indexed by the same holder position, so they must stay aligned
                // one to one. The removal from mPhotoList comes first.
                mAdapter.activity.mPhotoList.remove(mHolder.getPosition());
                // This reads the position again. The holder's position does not change until the
                // adapter is notified, so it still matches the entry just removed.
                mAdapter.activity.getPhotoPaths().remove(mHolder.getPosition());
                // put the add-photo placeholder back once there is room for more photos
                if (mAdapter.activity.mPhotoList.size() < 4 && !mAdapter.activity.mPhotoList.contains("R.drawable.selector_addphoto_camera"))
                        mAdapter.activity.mPhotoList.add("R.drawable.selector_addphoto_camera");
                // The refresh comes after both removals and the placeholder check. With four
                // photos and no placeholder, deleting one leaves three, the placeholder is
                // appended, and the grid redraws four cells.
                mAdapter.activity.mPhotoAdapter.notifyDataSetChanged();
        }
}
