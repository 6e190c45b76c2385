/*
 * Shows each class name with a checkbox that is ticked when the row's position is in the
 * activity's chosenClasses, and gives each row a ClassItemClickListener that edits that list.
 */
package com.qualatec.cloudcampus.ui.common;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.TextView;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;
import com.qualatec.cloudcampus.view.adapter.ViewHolder;

import java.util.List;

class ChooseClassAdapter extends SingleLayoutListAdapter<String> {

    final ChooseClassActivity activity;

    ChooseClassAdapter(ChooseClassActivity activity, Context context, int layoutResId, List<String> dataList) {
        super(context, layoutResId, dataList);
        this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder viewHolder, String item) {
        TextView tvClassName = (TextView) viewHolder.getView(R.id.tv_choose_class);
        CheckBox checkBox = (CheckBox) viewHolder.getView(R.id.chk_choose_class);
        // The key is the position, not the name, so it must line up with the indices that
        // ChooseClassActivity fills in toggleAllClasses.
        if (activity.chosenClasses.contains(viewHolder.getPosition())) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        tvClassName.setText(item);
        // A new listener is attached each time convert runs, so it always acts on this row's
        // current checkbox and position.
        viewHolder.setOnClickListener(R.id.ll_item_choose_class, new ClassItemClickListener(this, checkBox, viewHolder));
    }
}
