/*
 * Draws one credit operation per point card row. It alternates the background by row position,
 * shows the point change signed and colored, and adds the description and time. A bean without an
 * operation is left undrawn.
 */
package com.qualatec.cloudcampus.module.garden;

import android.content.Context;

import com.qualatec.cloudcampus.R;
import com.qualatec.cloudcampus.view.adapter.SingleLayoutListAdapter;
import com.qualatec.cloudcampus.view.adapter.ViewHolder;
import com.qualatec.thrift.cloudcampus.CreditOperation;

import java.util.List;

class PointCardAdapter extends SingleLayoutListAdapter<CreditBean> {
    final PointCardActivity activity;

    PointCardAdapter(PointCardActivity activity, Context context, int layoutResId, List<CreditBean> mdatas) {
        super(context, layoutResId, mdatas);
        this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder helper, CreditBean item) {
        int position = helper.getPosition();
        CreditOperation creditOperation = item.creditOperation;
        // Returns before any setter runs, so a recycled row view keeps the previous row's
        // contents.
        if (null == creditOperation) {
            return;
        }
        // 设置颜色
        if ((position % 2) != 0) {
            helper.setBackgroundColor(R.id.rl_item_point, R.color.mine_point_item_single_color);
        } else {
            helper.setBackgroundColor(R.id.rl_item_point, R.color.white);
        }

        // The point change -5 shows "-5" in the reduce color and 5 shows "+5" in green; 0 leaves
        // the text empty and does not touch its color.
        String flowerCount = "";

        if (creditOperation.nCredits < 0) {
            flowerCount = String.valueOf(creditOperation.nCredits);
            helper.setTextColor(R.id.tv_point_card_flower, R.color.mine_point_flower_reduce_color);
        } else if (creditOperation.nCredits > 0) {
            flowerCount = String.valueOf("+" + creditOperation.nCredits);
            helper.setTextColor(R.id.tv_point_card_flower, R.color.green);
        }
        helper.setText(R.id.tv_point_card_operate, creditOperation.cmdDesc);
        helper.setText(R.id.tv_point_card_flower, flowerCount);
        helper.setText(R.id.tv_point_card_time, creditOperation.time);
    }
}
