package com.qualatec.cloudcampus.module.homeworkCheck.homeworkDetail;

import android.view.View;
import android.widget.CheckBox;

import com.qualatec.cloudcampus.view.adapter.ViewHolder;

class ChooseClassClickListener implements View.OnClickListener {
    final ChooseClassAdapter parent;
    final CheckBox checkBox;
    final ViewHolder holder;
    ChooseClassClickListener(ChooseClassAdapter a,CheckBox cb,ViewHolder vh) {
        parent=a;
        checkBox=cb;
        holder=vh;
    }
    @Override
    public void onClick(View v) {
        if(checkBox.isChecked()) {
            if (parent.activity.selectedIndexes.contains(holder.getPosition())) {
                parent.activity.selectedIndexes.remove(parent.activity.selectedIndexes.indexOf(holder.getPosition()));
            }
        }else{
            parent.activity.selectedIndexes.add(holder.getPosition());
        }
        checkBox.setChecked(!checkBox.isChecked());

    }
}
