/*
 * Popup list callback for class selection in BaseFeedbackActivity. A tapped row's position is
 * handed to selectClass, and each bound row shows the class name and is highlighted when its
 * position equals the activity's currentIndex.
 */
package com.qualatec.cloudcampus.ui.base;

import android.view.View;
import android.widget.AdapterView;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.data.bean.TempClassInfo;
import com.qualatec.cloudcampus.util.PopupHelper;
import com.qualatec.cloudcampus.view.adapter.ViewHolder;

class ClassSelectListener implements PopupHelper.OnAdapterItemListener<TempClassInfo> {
    final BaseFeedbackActivity activity;

    ClassSelectListener(BaseFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.selectClass(position);
    }

    @Override
    public void onBindItem(ViewHolder holder, TempClassInfo info) {
        holder.setText(R.id.work_text, info.className);
        // Both branches set a background because list rows are recycled; without the reset, a
        // reused row would keep the old highlight.
        if (holder.getPosition() == activity.currentIndex)
            holder.getConvertView().setBackgroundColor(activity.getResources().getColor(R.color.pop_selected_color));
        else
            holder.getConvertView().setBackgroundColor(activity.getResources().getColor(R.color.pop_item_nor));
    }
}
