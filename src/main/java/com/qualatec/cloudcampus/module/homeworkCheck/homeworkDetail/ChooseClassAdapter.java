package com.qualatec.cloudcampus.module.homeworkCheck.homeworkDetail;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.TextView;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;
import com.qualatec.cloudcampus.view.adapter.ViewHolder;

import java.util.List;

class ChooseClassAdapter extends SingleLayoutListAdapter<String> {
    final WrongQuestionFeedBackActivity activity;
    ChooseClassAdapter(WrongQuestionFeedBackActivity a,Context context, int itemViewResId, List<String> datas) {
        super(context, itemViewResId, datas);
        activity=a;
    }
    @Override
    protected void convert(ViewHolder holder, String item) {
        TextView tv=(TextView) holder.getView(R.id.tv_choose_class);
        CheckBox checkBox=(CheckBox)holder.getView(R.id.chk_choose_class);
        if(activity.selectedIndexes.contains(holder.getPosition())){
            checkBox.setChecked(true);
        }else{
            checkBox.setChecked(false);
        }
        tv.setText(item);

        holder.setOnClickListener(R.id.ll_item_choose_class,new ChooseClassClickListener(this,checkBox,holder));
    }
}
