package com.qualatec.cloudcampus.module.behavior;

import android.view.View;
import android.widget.AdapterView;

import cn.jiajixin.nuwa.Hack;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.account.config.type.ClassInfoManager;
import com.qualatec.cloudcampus.util.PopupHelper;
import com.qualatec.cloudcampus.view.adapter.ViewHolder;
import com.qualatec.thrift.cloudcampus.ClassInfo;

/**
 * Class picker popup for the register screen.
 */
class RegisterClassSelectListener implements PopupHelper.OnAdapterItemListener<ClassInfo> {
    @Override
    public void onItemClick(AdapterView<?> aDapterView, View view, int pos, long id) {
        // Picking the class that is already current does nothing.
        if (activity.currentClassId != ((ClassInfo) activity.classInfos.get(pos)).classId) {
            activity.selectClass(pos);
        }
    }

    @Override
    public void onBindItem(ViewHolder holder, ClassInfo itemData) {
        holder.setText(R.id.work_text, itemData.getClassName());
        // A currentClassId of 0 means no class is selected, and then no row background is set.
        if (activity.currentClassId != 0L) {
            // A row is highlighted only when its position equals the class's index in
            // ClassInfoManager's active id list and its own id matches. This relies on the popup
            // using the same order as that list.
            int posInData = ClassInfoManager.getInstance().getActiveClassIds().indexOf(activity.currentClassId);
            if (holder.getPosition() == posInData && itemData.classId == activity.currentClassId) {
                holder.getConvertView().setBackgroundColor(activity.getResources().getColor(R.color.pop_selected_color));
            } else {
                holder.getConvertView().setBackgroundColor(activity.getResources().getColor(R.color.pop_item_nor));
            }
        }
    }

    RegisterClassSelectListener(BehaviorTeacherRegisterActivity ctivity) {
        super();
        activity = ctivity;
        // reference to the hot-patch Hack class
        Class<Hack> hack = Hack.class;
    }

    final BehaviorTeacherRegisterActivity activity;
}
