/*
 * Click handler for a check box inside the photo grid. It finds its photo through the integer
 * position stored as the view's plain tag and updates the activity's shared selection list. After
 * the tag is read, clicks on views that are not check boxes are ignored.
 */
package com.qualatec.cloudcampus.ui.common.photo;

import android.view.View;
import android.widget.CheckBox;

import com.qualatec.appframework.util.ToastUtil;
import com.qualatec.cloudcampus.R;

import java.util.ArrayList;

class GridCheckClickListener implements View.OnClickListener {

    final PhotoSelectedGridActivity activity;

    GridCheckClickListener(PhotoSelectedGridActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        int index = (Integer) v.getTag();
        if (v instanceof CheckBox) {
            CheckBox checkBox = (CheckBox) v;
            if (activity.selectedPaths == null) {
                activity.selectedPaths = new ArrayList<>();
            }
            // A CheckBox has already toggled itself by the time onClick runs, so checked means the
            // user just ticked it. When the limit is reached, the tick is undone.
            if (checkBox.isChecked()) {
                if (activity.selectedPaths.size() >= (9 - activity.selectedCount)) {
                    ToastUtil.showFormat(activity.getResources().getString(R.string.album_select_pic_prompt), 0, 9 - activity.selectedCount);
                    checkBox.setChecked(false);
                    return;
                }
                activity.selectedPaths.add(activity.photoPaths.get(index));
            } else {
                activity.selectedPaths.remove(activity.photoPaths.get(index));
            }
            activity.updateFinishButton();
        }
    }
}
