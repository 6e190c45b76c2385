/*
 * Row click handler for the folder picker. It reads the row position stored under folder_index,
 * records it as the activity's selected folder index, then posts the string "hide" on the default
 * EventBus.
 */
package com.qualatec.cloudcampus.ui.common.photo;

import android.view.View;

import com.qualatec.cloudcampus.R;

class FolderItemClickListener implements View.OnClickListener{

        final FolderAdapter folderAdapter;

        FolderItemClickListener(FolderAdapter folderAdapter) {
            this.folderAdapter = folderAdapter;
        }

        @Override
        public void onClick(View v) {
            int index = (Integer) v.getTag(R.id.folder_index);
            folderAdapter.activity.selectedFolderIndex = index;
            de.greenrobot.event.EventBus.getDefault().post("hide");
        }
    }
