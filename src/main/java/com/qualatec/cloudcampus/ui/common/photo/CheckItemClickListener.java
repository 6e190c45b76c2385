/*
 * Click handler for one grid cell that toggles its photo in the grid activity's shared selection
 * list, then refreshes the finish button. It reads the check box before changing it, so the state
 * it sees is the one from before the click, and it sets the box itself.
 */
package com.qualatec.cloudcampus.ui.common.photo;

import android.view.View;
import android.widget.CheckBox;

import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.cloudcampus.R;

import java.util.ArrayList;

class CheckItemClickListener implements View.OnClickListener {

    final PhotoSelectedGridActivity.PhotoGridAdapter parent;
    final CheckBox checkBox;
    final int position;

    CheckItemClickListener(PhotoSelectedGridActivity.PhotoGridAdapter parent, CheckBox checkBox, int position) {
        this.parent = parent;
        this.checkBox = checkBox;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (parent.activity.selectedPaths == null) {
            parent.activity.selectedPaths = new ArrayList<>();
        }

        if (!checkBox.isChecked()) {
            // The limit is 9 minus the photos already chosen elsewhere. With selectedCount 3 and
            // six paths selected, 6 < 6 fails, so a prompt shows and nothing changes.
            if (parent.activity.selectedPaths.size() < (9 - parent.activity.selectedCount)) {
                checkBox.setChecked(true);
                parent.activity.selectedPaths.add(parent.activity.photoPaths.get(position));
            } else {
                ToastUtil.showFormat(parent.activity.getResources().getString(R.string.album_select_pic_prompt), 0, 9 - parent.activity.selectedCount);
                return;
            }
        } else {
            checkBox.setChecked(false);
            parent.activity.selectedPaths.remove(parent.activity.photoPaths.get(position));
        }
        parent.activity.updateFinishButton();
    }
}
